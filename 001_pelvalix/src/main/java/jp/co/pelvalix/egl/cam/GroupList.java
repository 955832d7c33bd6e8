/*
 * Keeps an ordered list of Group objects that callers can add, replace or remove by group ID, and
 * searches the groups in list order for a control, returning the first non-null key.
 */
package jp.co.pelvalix.egl.cam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class GroupList {

	private List groupList_ = new ArrayList() ;


	public void addGroup( Group group )
	{
		groupList_.add(group);
	}

	public List getGroupList()
	{
		return groupList_ ;
	}

	public void setGroupList( List list )
	{
		groupList_ = list ;
	}

	/**
	 * Builds a new list of the surviving groups and swaps it in, so a list fetched earlier through
	 * getGroupList keeps its old contents; every entry with the same ID is dropped.
	 */
	public void deleteGroup (Group group) throws Exception
	{
		List list = new ArrayList() ;
		for( Iterator it = groupList_.iterator() ; it.hasNext() ; )
		{
			Group g = (Group)it.next() ;
			if(g.getGroupID()
				.equals(group.getGroupID()))
				continue ;
			list.add(g);
		}

		setGroupList(list) ;

	}

	public String search( String controlID , List keys) throws Exception
	{
		String retKey = null ;
		for( Iterator it = groupList_.iterator() ; it.hasNext() ; )
		{
			Group g = (Group)it.next() ;
			retKey = g.search(controlID,keys) ;
			if ( retKey != null ) break;
		}
		return retKey;
	}
}
