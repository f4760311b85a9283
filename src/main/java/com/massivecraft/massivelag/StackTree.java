package com.massivecraft.massivelag;

import com.massivecraft.massivecore.collections.MassiveList;
import com.massivecraft.massivecore.collections.MassiveMap;
import com.massivecraft.massivecore.util.MUtil;
import com.massivecraft.massivecore.util.Txt;
import com.massivecraft.massivelag.entity.MConf;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;

// At the top level we have a root node.
// The root nodes sole job is to act as a parent for the first level.
// Thanks to this StackTree can take any StackTraceElement and the recursive structures will work.
public class StackTree implements Comparable<StackTree>
{
	// -------------------------------------------- //
	// FIELDS
	// -------------------------------------------- //
	
	public static final transient DecimalFormat DECIMAL_FORMAT = new DecimalFormat("##0.00%");
	
	// For the root this is null.
	protected final StackTraceElement element;
	public StackTraceElement getElement() { return this.element; }
	
	// For a level one node this is the root node.
	protected final StackTree parent;
	public StackTree getParent() { return this.parent; }
	public boolean hasParent()
	{
		if (this.parent != null) return true;
		return false;
	}
	
	// For the root this is a reference to itself.
	public final StackTree root;
	public StackTree getRoot() { return this.root; }
	public boolean isRoot()
	{
		if (this.root == this) return true;
		return false;
	}
	
	// For the root this is zero.
	public final int depth;
	public int getDepth() { return this.depth; }
	
	protected long count = 0;
	public long getCount() { return this.count; }
	public void setCount(long count) { this.count = count; }
	public void addCount(long count) { this.count += count; }
	public void addCount() { this.addCount(1); }
	
	protected Map<StackTraceElement, StackTree> childrenMap = new MassiveMap<StackTraceElement, StackTree>();
	public Map<StackTraceElement, StackTree> getChildrenMap() { return this.childrenMap; }
	public List<StackTree> getChildren()
	{
		List<StackTree> ret = new MassiveList<StackTree>();
		ret.addAll(this.childrenMap.values());
		Collections.sort(ret);
		return ret;
	}
	/**
	 * Returns the existing child for this element, or null when it is missing and creative is
	 * false. Otherwise it creates the child with this node as parent, which also sets the child's
	 * root and depth.
	 */
	public StackTree getChild(StackTraceElement element, boolean creative)
	{
		StackTree ret = this.childrenMap.get(element);
		if (ret != null) return ret;
		if ( ! creative ) return null;
		
		ret = new StackTree(element, this);
		this.childrenMap.put(element, ret);
		
		return ret;
	}
	public List<StackTree> getSiblings(boolean includeSelf)
	{
		if (this.isRoot())
		{
			if (includeSelf)
			{
				return Collections.singletonList(this);
			}
			else
			{
				return Collections.emptyList();
			}
		}
		
		// getChildren builds a new list, so removing self here leaves the children map untouched.
		List<StackTree> ret = this.getParent().getChildren();
		if ( ! includeSelf) ret.remove(this);
		return ret;
	}
	public boolean isSoleChild()
	{
		return this.getSiblings(false).isEmpty();
	}
	public boolean hasSiblings()
	{
		return ! this.isSoleChild();
	}
	
	// -------------------------------------------- //
	// CONSTRUCT & COPY
	// -------------------------------------------- //
	
	public StackTree(StackTraceElement element, StackTree parent)
	{
		// The element.
		this.element = element;
		
		// The parent.
		this.parent = parent;
		
		// The root and depth.
		this.root = this.parent == null ? this : this.parent.getRoot();
		this.depth = this.parent == null ? 0 : this.parent.getDepth() + 1;
	}
	
	public StackTree()
	{
		this(null, null);
	}
	
	/**
	 * Deep-copies this subtree under the given parent, keeping each count. Root and depth are
	 * worked out again from the new parent, so a subtree copied under a different node gets new
	 * depths.
	 */
	public StackTree copy(StackTree parent)
	{
		StackTree ret = new StackTree(this.element, parent);
		
		ret.count = this.count;
		
		// Iterate Entries
		for (Map.Entry<StackTraceElement, StackTree> entry : this.childrenMap.entrySet())
		{
			// Get Entry
			StackTraceElement childElement = entry.getKey();
			StackTree childTree = entry.getValue();
			
			// Copy Child Tree
			childTree = childTree.copy(ret);
			
			// Fill Map
			ret.childrenMap.put(childElement, childTree);
		}
		
		return ret;
	}
	
	public StackTree copy()
	{
		return this.copy(this.parent);
	}
	
	// -------------------------------------------- //
	// EXTENSION
	// -------------------------------------------- //
	
	public StackTree addElement(StackTraceElement element)
	{
		StackTree ret = this.getChild(element, true);
		
		ret.addCount();
		
		return ret;
	}
	
	/**
	 * Adds one sample to this node and then walks one level down per element, adding one to every
	 * node on the path. For stacks [a,b] and [a,c], the counts are root 2, a 2, b 1 and c 1, so a
	 * child never counts more than its parent. An empty collection only counts this node.
	 */
	public void addElements(Collection<StackTraceElement> elements)
	{
		StackTree node = this;
		
		node.addCount();
		
		for (StackTraceElement childElement : elements)
		{
			node = node.addElement(childElement);
		}
	}
	
	public void addElementss(Collection<? extends Collection<StackTraceElement>> elementss)
	{
		for (Collection<StackTraceElement> elements : elementss)
		{
			this.addElements(elements);
		}
	}
	
	// -------------------------------------------- //
	// FORMATTING
	// -------------------------------------------- //
	
	public boolean isEmpty()
	{
		if (this.element != null) return false;
		if ( ! this.childrenMap.isEmpty()) return false;
		return true;
	}
	
	/**
	 * This node's share of the root's samples, for example 3 of 12 gives 0.25, shown as "25.00%".
	 * A root count of zero gives 0 rather than dividing by zero.
	 */
	public double getRatio()
	{
		double rootTime = this.getRoot().getCount();
		if (rootTime <= 0) return 0;
		return this.count / rootTime;
	}
	
	public String getRatioDesc()
	{
		return DECIMAL_FORMAT.format(this.getRatio());
	}
	
	/**
	 * Children are hidden when this node's share is below the configured ratio or it sits deeper
	 * than the configured depth.
	 */
	public boolean shouldDisplayChildren()
	{
		// If this ratio is too low we skip displaying children.
		if (this.getRatio() < MConf.get().stackTreeRatio) return false;
		
		// If this depth is too high we skip displaying children.
		if (this.getDepth() > MConf.get().stackTreeDepth) return false;
		
		// Then we are OK.
		return true;
	}
	
	public String getElementDesc()
	{
		if (this.element == null) return "null";
		return MUtil.getStackTraceString(this.element, true);
	}
	
	/**
	 * The loop counts this node too and stops below the root. Subtracting one puts the first
	 * branching level at no indent.
	 */
	public int getIndent()
	{
		// Indent one step for every ancestor level that branches.
		int ret = 0;
		
		StackTree that = this;
		while (that.hasParent())
		{
			if (that.hasSiblings()) ret++;
			that = that.getParent();
		}
		
		if (ret > 0) ret = ret - 1;
		
		return ret;
	}
	
	public String getLine()
	{
		String indentMarker = " ";
		int indentCount = this.getIndent();
		ChatColor color = ChatColor.DARK_GRAY;
		
		// White marks a branch point. Dark gray marks a node on a single-child chain.
		if (this.hasSiblings()) color = ChatColor.WHITE;
	
		return color.toString() + Txt.repeat(indentMarker, indentCount) + this.getRatioDesc() + " " + this.getElementDesc();
	}
	
	/**
	 * The root itself is never printed, only its visible descendants. They are listed depth first,
	 * with higher counts first at each level.
	 */
	public List<String> getLines()
	{
		List<String> ret = new MassiveList<String>();
		boolean displayChildren = this.shouldDisplayChildren();
		
		// Add self if we should.
		if ( ! this.isRoot())
		{
			String line = this.getLine();
			if ( ! displayChildren) line += Txt.parse(" <b>(children hidden)");
			ret.add(line);
		}
		
		// Then children if we should.
		if (displayChildren)
		{
			for (StackTree child : this.getChildren())
			{
				ret.addAll(child.getLines());
			}
			return ret;
		}
		
		return ret;
	}
	
	public List<String> render()
	{
		List<String> ret = new MassiveList<String>();
		
		String line = Txt.parse("<aqua>Stack Tree: <silver>(%d samples)", this.getCount());
		ret.add(line);
		
		if (this.isEmpty())
		{
			line = Txt.parse("<silver><em>Not Available");
			ret.add(line);
		}
		
		else
		{
			ret.addAll(this.getLines());
		}
		
		return ret;
	}

	// -------------------------------------------- //
	// OVERRIDE: COMPARABLE
	// -------------------------------------------- //
	
	@Override
	public int compareTo(StackTree that)
	{
		// A null argument sorts after any node.
		if (that == null) return -1;
		if (this.equals(that)) return 0;
		
		// Order highest count down; equal counts compare as equal, so the sort keeps their order.
		return Long.compare(that.getCount(), this.getCount());
	}

}
