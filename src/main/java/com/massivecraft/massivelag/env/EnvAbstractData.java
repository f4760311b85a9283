/*
 * Gives a fact a list of string parameters, where getData and setData without an index use the
 * first entry.
 */
package com.massivecraft.massivelag.env;

import java.util.Arrays;
import java.util.List;

public abstract class EnvAbstractData extends Env
{
	// -------------------------------------------- //
	// FIELD: datas
	// -------------------------------------------- //

	protected List<String> datas;

	public List<String> getDatas()
	{
		return this.datas;
	}

	public void setDatas(List<String> datas)
	{
		this.datas = datas;
	}

	public String getData(int index)
	{
		List<String> datas = this.getDatas();
		// An index past the end yields null rather than throwing, so a fact built with no data
		// reads null from getData().
		if (datas.size() < index + 1) return null;
		return datas.get(index);
	}

	public void setData(int index, String data)
	{
		// This writes into the fixed-size list, so the index must already exist.
		this.getDatas().set(index, data);
	}

	public String getData()
	{
		return this.getData(0);
	}

	public void setData(String data)
	{
		this.setData(0, data);
	}

	// -------------------------------------------- //
	// CONSTRUCTOR
	// -------------------------------------------- //

	public EnvAbstractData(String... datas)
	{
		// Arrays.asList gives a fixed-size list backed by the varargs array: set works, but add
		// and remove throw.
		this.setDatas(Arrays.asList(datas));
	}

}
