package com.elbevio.jazhanghui.activity.widget.newcourselistpop.utils;

import com.elbevio.jazhanghui.activity.widget.newcourselistpop.CheckStatus;

import java.util.Comparator;

public class CompareSort implements Comparator<CheckStatus> {
	@Override
	public int compare(CheckStatus lhs, CheckStatus rhs) {
		try {
			// "#" sorts before every other letter, and two "#" compare equal.
			if ("#".equals(lhs.letter) || "#".equals(rhs.letter)) {
				if(lhs.letter!=null && lhs.letter.equals(rhs.letter)){
					return 0;
				}
				return "#".equals(lhs.letter) ? -1 : 1;
			} else {
				// A null or empty letter sorts after "#" and before every other letter.
				boolean lhsEmpty = lhs.letter == null || lhs.letter.isEmpty();
				boolean rhsEmpty = rhs.letter == null || rhs.letter.isEmpty();
				if (lhsEmpty || rhsEmpty) {
					return lhsEmpty == rhsEmpty ? 0 : (lhsEmpty ? -1 : 1);
				}
				if (lhs.letter.equals(rhs.letter)) {
					return 0;
				} else {
					// Other letters compare by first character only, so "Ba" and "Bc" are equal.
					return ("" + lhs.letter.charAt(0)).compareTo("" + rhs.letter.charAt(0));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
}
