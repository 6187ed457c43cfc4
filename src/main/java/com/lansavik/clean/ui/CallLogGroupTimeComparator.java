/*
 * Orders call-log groups by time, newest first. A group with a larger time sorts before one with a
 * smaller time, and equal times compare as 0.
 */
package com.lansavik.clean.ui;

import java.util.Comparator;

class CallLogGroupTimeComparator implements Comparator<CallLogGroup> {
	
	final CallLogLoadTask owner;
	
	CallLogGroupTimeComparator(CallLogLoadTask owner){
		this.owner = owner;
	}
	
	@Override
	public int compare(CallLogGroup lhs, CallLogGroup rhs) {
		return compareByTime(lhs,rhs);
	}
	
	public int compareByTime(CallLogGroup lhs, CallLogGroup rhs) {
		if (lhs.time > rhs.time) {
			return -1;
		} else if (lhs.time < rhs.time) {
			return 1;
		}
		
		return 0;
	}
	
	
}
