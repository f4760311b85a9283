package com.massivecraft.massivelag.env;

import com.massivecraft.massivecore.util.Txt;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Runs external commands; a null result means failure, and only non-null outputs are cached.
 */
public class ExecuteUtil
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //

	public static Map<String, String> executeCache = new HashMap<>();

	// -------------------------------------------- //
	// EXECUTE
	// -------------------------------------------- //

	public static String execute(String command, boolean cached)
	{
		// Verify
		if (command == null) throw new NullPointerException("command");

		// Find
		String ret = null;

		// If cached ...
		if (cached)
		{
			// ... get
			ret = executeCache.get(command);
		}

		// If found ...
		if (ret != null)
		{
			// ... return instantly
			return ret;
		}

		// If NOT found ...
		if (ret == null)
		{
			// ... execute
			ret = executeRaw(command);
		}

		// If cached AND we got some result ...
		if (cached && ret != null)
		{
			// ... put
			executeCache.put(command, ret);
		}

		// Return
		return ret;
	}

	/**
	 * Bypasses the cache; a non-zero exit or any exception, even a missing program, gives null.
	 */
	public static String executeRaw(String command)
	{
		// Verify
		if (command == null) throw new NullPointerException("command");

		// Try
		try
		{
			// There is no quoting, so an argument containing spaces is split apart.
			String[] arguments = Txt.PATTERN_WHITESPACE.split(command);                           //Prepare execute
			final ProcessBuilder processBuilder = new ProcessBuilder(arguments);
			// stderr joins stdout, so one read drains both pipes.
			processBuilder.redirectErrorStream(true);
			final Process process = processBuilder.start();
			// Output is read before waitFor; waiting first could hang once the output pipe fills.
			String out = slurp(process.getInputStream());
			int exitCode = process.waitFor();                                                    //Wait for the command to exit
			boolean success = exitCode == 0;
			if (success)
			{
				return out;
			}
		}
		catch (Throwable e)
		{

		}

		// We will return null on failure no matter the exception
		return null;
	}

	public static String slurp(InputStream inputStream)
	{
		Scanner scanner = new Scanner(inputStream);
		scanner.useDelimiter("\\A");                                                               //Scan the entire stream
		String ret = scanner.hasNext() ? scanner.next() : "";                                     //If there is a next entry then thats the ret, otherwise ret is ""
		// Closing the scanner closes the process stream too.
		scanner.close();
		return ret;
	}

}
