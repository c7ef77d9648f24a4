/*
 * Builds JSF select-item arrays for profiles, user groups and zones, taking the data from the
 * cached profile, group and zone sets. Each method maps an entity's ID and display name into a
 * FacesSelectItem, then sorts the array in place, so the order comes from FacesSelectItem's
 * natural ordering.
 */
package com.cytevia.web.swaf.util;

import com.cytevia.sas.user.AbstractProfile;
import com.cytevia.sas.user.AbstractUserGroup;
import com.cytevia.sas.user.AbstractZone;
import com.cytevia.sas.user.ProfileSetCache;
import com.cytevia.sas.user.UserGroupSetCache;
import com.cytevia.sas.user.ZoneSetCache;

import java.util.Arrays;

import javax.faces.model.SelectItem;

public class FacesUserService
{
	/**
	*	Get the Profiles of a zone
	 */
	public static SelectItem[] getProfiles(String szZoneID)
	{
		// Fetches the zone's profiles from the cache, then converts them through the array
		// overload below.
		return (getProfiles(ProfileSetCache.getInstance().getZoneProfiles(szZoneID)));
	}

	/**
	*	Get the given Profiles as sorted select items
	 */
	public static SelectItem[] getProfiles(AbstractProfile[] profiles)
	{
		// The result has exactly one slot per input element, so an empty input gives an empty
		// array.
		SelectItem[] items = new SelectItem[profiles.length];

		for (int i = 0; i < profiles.length; i++)
		{
			items[i] = new FacesSelectItem(profiles[i].getID(), profiles[i].getDisplayName());
		}

		// Arrays.sort on objects needs mutually Comparable items, otherwise it throws
		// ClassCastException.
		Arrays.sort(items);

		return(items);
	}

	/**
	*	Get all UserGroups
	 */
	public static SelectItem[] getUserGroups()
	{
		AbstractUserGroup[] groups = UserGroupSetCache.getInstance().getAll();
		SelectItem[] items = new SelectItem[groups.length];

		for (int i = 0; i < groups.length; i++)
		{
			items[i] = new FacesSelectItem(groups[i].getId(), groups[i].getDisplayName());
		}

		Arrays.sort(items);

		return(items);
	}

	/**
	*	Get all Zones
	 */
	public static SelectItem[] getZones()
	{
		AbstractZone[] zones = ZoneSetCache.getInstance().getAll();
		SelectItem[] items = new SelectItem[zones.length];

		for (int i = 0; i < zones.length; i++)
		{
			items[i] = new FacesSelectItem(zones[i].getId(), zones[i].getDisplayName());
		}

		Arrays.sort(items);

		return(items);
	}
}
