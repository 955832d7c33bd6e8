/*
 * Keeps a list of User objects, removes them by user ID, and reports whether a control ID is found
 * through any user's group.
 */
package jp.co.pelvalix.egl.cam;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserList {

	private List userList_ = new ArrayList();

	public void addUser(User user) {
		userList_.add(user);
	}

	public List getUserList() {
		return userList_;
	}

	public void setUserList(List list) {
		userList_ = list;
	}

	/**
	 * Rebuilds the list without the users whose ID equals the given one, so a list fetched earlier
	 * stays as it was.
	 */
	public void deleteUser(User user) throws Exception {
		List list = new ArrayList();
		for (Iterator it = userList_.iterator(); it.hasNext();) {
			User a = (User) it.next();
			if (a.getID().equals(user.getID()))
				continue;
			list.add(a);
		}

		setUserList(list);

	}

	public boolean search(String controlID) throws Exception {
		boolean ret = false;
		// Visits every user even after a hit; a user with no group makes User.search throw
		// NullPointerException.
		for (Iterator it = userList_.iterator(); it.hasNext();) {
			User a = (User) it.next();
			if (a.search(controlID)) {
				ret = true;
			}
		}
		return ret;
	}
}
