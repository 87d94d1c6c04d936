/*
 * Response holder with the total group-buy count and the list of group entries.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;
import java.util.List;

public class TakePartSquareResponseBean implements Serializable {
	
	/**拼团总人数*/
	public int all_take_part_num;
	
	public List<TakePartBean> take_part;

}
