/*
 * Combines several facts into one by taking the first child value that is not null, in constructor
 * order. Its own getValue caches that choice like any other fact. Each child formats its own value
 * before the choice. toString lists the children rather than the chosen value.
 */
package com.massivecraft.massivelag.env;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnvComposite extends Env
{
	// -------------------------------------------- //
	// FIELD: envs
	// -------------------------------------------- //

	protected final List<Env> envs;
	public List<Env> getEnvs()
	{
		return this.envs;
	}

	// -------------------------------------------- //
	// CONSTRUCTOR
	// -------------------------------------------- //

	public EnvComposite(Env... envs)
	{
		this.envs = Arrays.asList(envs);
	}

	// -------------------------------------------- //
	// COMPOSITE
	// -------------------------------------------- //

	@Override
	public String getValueInner()
	{
		// Every child is evaluated before any is chosen, so all child commands run and cache even
		// when an early one succeeds.
		List<String> values = new ArrayList<String>();
		for (Env env : this.getEnvs())
		{
			values.add(env.getValue());
		}

		for (final String value : values)
		{
			// An empty string counts as found; with no children, or with all of them null, the
			// result is null.
			if (value != null) return value;
		}
		return null;
	}

	// -------------------------------------------- //
	// STRING
	// -------------------------------------------- //

	@Override
	public String toString()
	{
		StringBuilder ret = new StringBuilder();
		// A composite that was never named prints as "null:".
		ret.append(this.getName());
		ret.append(":");
		for (Env env : this.getEnvs())
		{
			ret.append("\n");
			ret.append("    ");
			ret.append(env.toString());
		}
		return ret.toString();
	}
}
