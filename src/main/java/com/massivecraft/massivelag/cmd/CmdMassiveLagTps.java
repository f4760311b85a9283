/*
 * Shows server TPS history as chat output: with "all" it prints one colored row of recent values
 * per server, otherwise it draws a vertical bar chart for one server. Both paths turn each TPS
 * value into a quota of 20 through getQuota and take colors from the roof-to-color map of the
 * shared progressbar. getBarChart renders one bar per value, rotates the bars into text rows and
 * adds two rows of digits below them.
 */
package com.massivecraft.massivelag.cmd;

import com.massivecraft.massivecore.MassiveException;
import com.massivecraft.massivecore.Progressbar;
import com.massivecraft.massivecore.command.requirement.RequirementHasPerm;
import com.massivecraft.massivecore.comparator.ComparatorEntityId;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivecore.util.Txt;
import com.massivecraft.massivelag.MassiveLag;
import com.massivecraft.massivelag.Perm;
import com.massivecraft.massivelag.entity.MConf;
import com.massivecraft.massivelag.entity.MServer;
import com.massivecraft.massivelag.entity.MServerColl;
import com.massivecraft.massivelag.entity.TypeMServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.ChatColor;

public class CmdMassiveLagTps extends MassiveLagCommand
{
	// -------------------------------------------- //
	// INSTANCE
	// -------------------------------------------- //
	
	private static CmdMassiveLagTps instance = new CmdMassiveLagTps()
	{
		// The singleton reads its aliases from MConf on every call, so they follow the config
		// instead of the alias added in the constructor.
		@Override
		public List<String> getAliases() { return MConf.get().aliasesTps; }
	};
	
	public static CmdMassiveLagTps get() { return instance; }
	
	// -------------------------------------------- //
	// CONSTRUCT
	// -------------------------------------------- //
	
	public CmdMassiveLagTps()
	{
		// Aliases
		this.addAliases("tps");
		
		// Parameters
		this.addParameter(TypeMServer.get(), "server/all", "you");
		
		// Requirements
		this.addRequirements(RequirementHasPerm.get(Perm.TPS.node));
	}
	
	// -------------------------------------------- //
	// OVERRIDE
	// -------------------------------------------- //
	
	@Override
	public void perform() throws MassiveException
	{
		// Only the literal word "all", in any letter case, selects the all-servers view; any other
		// argument, or none, is read as a single server.
		if (this.argIsSet(0) && this.getArgs().get(0).equalsIgnoreCase("all"))
		{
			all();
		}
		else
		{
			one();
		}
	}
	
	public void all()
	{
		String title = Txt.titleize("All TPS History --->");
		
		this.message(title);
		
		// Servers are listed in entity-id order, each on its own line: the name in light purple,
		// then the 18 layered TPS values.
		for (MServer mserver : MServerColl.get().getAll(ComparatorEntityId.get()))
		{
			List<String> parts = new ArrayList<>();
			
			// Header
			parts.add(ChatColor.LIGHT_PURPLE.toString() + mserver.getName());
			
			// TPS History
			List<Integer> tpsHistory = mserver.getTpsHistoryLayered(18);
			for (Integer tps : tpsHistory)
			{
				double quota = getQuota(tps);
				// Each value gets its own color from its quota, e.g. 20 TPS gives quota 1.0;
				// Txt.parse converts the picked code before it prefixes the number.
				String color = Progressbar.pick(quota, progressbar.getRoofToColor());
				color = Txt.parse(color);
				String part = color + formatTps(tps);
				parts.add(part);
			}
			
			String message = Txt.implode(parts, " ");
			this.message(message);
		}
	}
	
	public void one() throws MassiveException
	{
		// With no argument, the "you" default registered in the constructor is read.
		MServer mserver = this.readArg(MServer.get());
		
		List<Integer> tpsHistory = mserver.getTpsHistoryLayered(MassiveLag.TPS_HISTORY_LENGTH);
		
		String title;
		// The server name is left out of the title when at most one server exists.
		if (MServerColl.get().getAll().size() <= 1)
		{
			title = Txt.titleize("TPS History --->");
		}
		else
		{
			title = Txt.titleize(mserver.getName()+" TPS History --->");
		}
		
		this.message(title);
		
		List<String> barChart = getBarChart(tpsHistory);
		this.message(barChart);
	}
	
	// -------------------------------------------- //
	// CHART
	// -------------------------------------------- //
	
	protected final static Progressbar progressbar = Progressbar.valueOf
	(
		0.75,
		7,
		null,
		"{c}#",
		null,
		(ChatColor.BLACK.toString())+"#", // Empty
		null,
		1D,
		"{c}",
		// Quota roof to color
		MUtil.map
		(
			1.0, "&a",
			0.8, "&e",
			0.7, "&6",
			0.5, "&c"
		)
	);
	
    /**
     * Quota is TPS out of 20, passed through Progressbar.limit, e.g. 15 TPS gives 0.75.
     */
    public static double getQuota(int tps)
    {
        double ret = tps/20D;
        ret = Progressbar.limit(ret);
        return ret;
    }
    
    public static List<Double> getQuotas(Collection<Integer> tps)
    {
        List<Double> ret = new ArrayList<>();
        for (Integer value : tps)
        {
            ret.add(getQuota(value.intValue()));
        }
        return ret;
    }
    
    public static String formatTps(int tps)
    {
    	// Pads to two digits, e.g. 5 becomes "05"; getBarChart relies on this to split every value
    	// into two characters.
    	return String.format("%02d", tps);
    }
    
    public static List<String> getBarChart(List<Integer> tpsHistory)
    {
    	List<String> ret = new ArrayList<>();
    	
    	List<Double> quotas = getQuotas(tpsHistory);
		
		// Load all the bars
		List<List<String>> barPartsLines = new ArrayList<>();
		// One bar per history value, each a list of cells from progressbar; rotateLeft then turns
		// these columns into rows so each chat line holds one cell from every bar.
		for (Double quota : quotas)
		{
			// Load all parts of this bar
			// Add it as a line
			barPartsLines.add(progressbar.withQuota(quota).renderList());
		}
		
		// Rotate bars
		barPartsLines = MUtil.rotateLeft(barPartsLines);
		
		for (List<String> barParts : barPartsLines)
		{
			StringBuilder line = new StringBuilder();
			for (String barPart : barParts)
			{
				line.append(barPart);
			}
			
			ret.add(line.toString());
		}
		
		// Load the TPS
		List<List<String>> tpsPartLines = new ArrayList<>();
		// even is flipped before use, so the first column is aqua and the colors alternate from
		// there, keeping adjacent two-digit labels apart.
		boolean even = true;
		for (Integer tps : tpsHistory)
		{
			even = !even;
			
			ChatColor color = even ? ChatColor.LIGHT_PURPLE : ChatColor.AQUA;
			String tpsDesc = formatTps(tps);
			
			// Each value becomes a two-cell column of its first and second digit, which is rotated
			// into rows and flipped vertically before being added below the bars.
			String one = color.toString()+tpsDesc.substring(0, 1);
			String two = color.toString()+tpsDesc.substring(1, 2);
			tpsPartLines.add(MUtil.list(one, two));
		}
		
		// Rotate TPS
		tpsPartLines = MUtil.rotateLeft(tpsPartLines);
		
		MUtil.flipVertically(tpsPartLines);
		
		// Add the TPS
		for (List<String> parts : tpsPartLines)
		{
			StringBuilder line = new StringBuilder();
			for (String part : parts)
			{
				line.append(part);
			}
			
			ret.add(line.toString());
		}
		
    	return ret;
    }
    
}
