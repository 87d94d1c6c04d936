/*
 * Shows a right-anchored single-choice teacher list with an alphabet sidebar for jumping through
 * it. setData copies teacher beans into listData. fillDataAndAdapter then turns them into
 * FilterItems, marks the selected one, gives each an index letter from the pinyin of its name,
 * sorts them with CompareSort and binds a new SecondFilterListAdapter to the ListView. Sidebar
 * letters scroll the list through the adapter's getFirstLetterPosition, so fillDataAndAdapter must
 * run before the sidebar is used. A tap updates the adapter's selection, dismisses the dialog and
 * passes the item to each of the two listeners that is set.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PinyinUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYSencondFilterResponse;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter.SecondFilterListAdapter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.FilterItem;
import com.elbevio.jazhanghui.activity.utils.CompareSort;
import com.elbevio.jazhanghui.activity.widget.BaseXDialog;
import com.elbevio.jazhanghui.activity.widget.SideBarView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * description  筛选条件辅导老师或教研老师单选筛选，带sidebar侧边
 */

public class SearchFilterSimpleListDialog extends BaseXDialog implements SideBarView.LetterSelectListener {

    /**
     * Type values for the three-argument constructor, which picks the title string from them.
     */
    public static final int TYPE_TEACHER_MAJOR=0;
    public static final int TYPE_TEACHER_TOTUR=1;

    private HashSet<String> mLetterList;
    private ImageView img_back;
    private TextView tv_title;
    private SideBarView sideBarView;
    private OnTeacherSelectListener listener;
    private OnTutorTeacherSelectListener listenerTutor;

    private SecondFilterListAdapter mAdapter;
    private int startType;
    private ListView listView;
    /**
     * Live backing list: setData refills this same instance in place, and getListData returns it.
     */
    private ArrayList<PYSencondFilterResponse.TeacherBean> listData=new ArrayList<PYSencondFilterResponse.TeacherBean>();


    public SearchFilterSimpleListDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    /**
     * themeResId is not used, because this constructor always passes R.style.dialogStyle. A type
     * other than the two constants leaves the title as the layout has it.
     */
    public SearchFilterSimpleListDialog(Context context, int themeResId,int type) {
        super(context, R.style.dialogStyle);
        this.startType=type;
        mLetterList = new HashSet<>();
        if(startType==TYPE_TEACHER_MAJOR){//专业老师
            tv_title.setText(mContext.getString(R.string.hk_main_speaker_teacher));
        }else if(startType==TYPE_TEACHER_TOTUR){//辅导老师
            tv_title.setText(mContext.getString(R.string.hk_counselor));
        }




    }

    @Override
    public int getLayoutId() {
        return R.layout.filter_simple_list;
    }

    @Override
    public int getAnimations() {
       return R.style.filterDialogWindowAnim;
    }

    @Override
    public void initView() {
        listView=(ListView)findViewById(R.id.listview);
        tv_title=(TextView)findViewById(R.id.filter_list_title);
        img_back=(ImageView)findViewById(R.id.filter_list_back);
        sideBarView = (SideBarView) findViewById(R.id.sidebarview1);
        sideBarView.setOnLetterSelectListen(this);
        img_back.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            dismiss();
        });
    }


    /**
     * An empty selectId is replaced by the first teacher's id in input order, so with no prior
     * choice the first teacher shows as selected. Teachers with an empty name are dropped. If even
     * the first teacher's id is empty, the first kept item is selected after the loop, which
     * happens before sorting.
     */
    public void fillDataAndAdapter(String selectId){
        ArrayList<FilterItem> mTestList = new ArrayList<>();
        if(listData!=null&&listData.size()>0){
            for(PYSencondFilterResponse.TeacherBean bean:listData){
                FilterItem item = new FilterItem();
                item.name = bean.getTea_teacher_name();
                item.id = bean.getTea_id();
                item.tea_emp_no = bean.tea_emp_no;
                if(TextUtils.isEmpty(selectId)){
                    selectId=listData.get(0).getTea_id();
                }
                if( !TextUtils.isEmpty(selectId) && selectId.equals(item.id)){
                    item.isSelect = true;
                }
                if(!TextUtils.isEmpty(item.name)){
                    // The item whose name equals the hk_unlimit string gets "#", so it groups
                    // apart from the lettered names.
                    if(XesApplicationUtil.application.getString(R.string.hk_unlimit).equals(item.name)){
                        item.letter="#";
                    }else{
                        String pinyin = PinyinUtils.getPinYin(item.name);
                        // The letter is the first pinyin character upper-cased: pinyin "wang"
                        // gives "W", and a first character outside A to Z gives "#". Pinyin of
                        // length 0 or 1 leaves the letter unset.
                        if(pinyin.length()>1){
                            String first=pinyin.substring(0,1).toUpperCase();
                            if(first.matches("[A-Z]")){
                                item.letter=first.toUpperCase();
                            }else{
                                item.letter="#";
                            }
                        }
                    }

                    mTestList.add(item);
                }
            }
            if(TextUtils.isEmpty(selectId)&&mTestList.size()>0){
                mTestList.get(0).isSelect=true;//用于有不限的情况
            }
        }

        // If the comparator throws, the error is printed and the adapter is still built from the
        // list as it stands.
        try {
            Collections.sort(mTestList, new CompareSort());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Each call makes a new adapter, replacing the old one along with its click handler and
        // selection state.
        mAdapter = new SecondFilterListAdapter(mContext);
        mAdapter.setData(mTestList);
        listView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((item, position) -> {
            // The selection is updated in the adapter before dismiss; a null item skips both
            // callbacks.
            mAdapter.dealItemSelect(position);
            dismiss();
            if(item!=null){
                if(listener!=null){
                    listener.onTeacherSelect(item);
                }
                if(listenerTutor!=null){
                    listenerTutor.onTuotrTeacherSelect(item);
                }
            }
        });


    }
    /**
     * Rebuilds through fillDataAndAdapter only when selectId matches a teacher id and an adapter
     * already exists; otherwise nothing changes. The FilterItem built for each bean serves only
     * for the id comparison.
     */
    public void setSelectedId(String selectId){
        if(listData!=null&&listData.size()>0){
            for(PYSencondFilterResponse.TeacherBean bean:listData){
                FilterItem item = new FilterItem();
                item.name = bean.getTea_teacher_name();
                item.id = bean.getTea_id();
                item.tea_emp_no = bean.tea_emp_no;

                if( !TextUtils.isEmpty(selectId)&&item.id.equals(selectId)&&mAdapter!=null){
                    fillDataAndAdapter(selectId);
                    break;
                }
            }

        }
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> mList = new ArrayList<>();
        mList.add(findViewById(R.id.contentView));
        return mList;
    }

    /**
     * Both tapping a letter and dragging onto one jump the list to that letter; releasing does
     * nothing.
     */
    @Override
    public void onLetterSelected(String s) {
        setListviewPosition(s);
    }

    @Override
    public void onLetterChanged(String s) {
        setListviewPosition(s);
    }

    @Override
    public void onLetterReleased(String s) {

    }

    /**
     * A null list empties listData. The data is copied in, and the view changes only on the next
     * fillDataAndAdapter call.
     */
    public void setData( List<PYSencondFilterResponse.TeacherBean> list){
        if(list==null){
            list=new ArrayList<PYSencondFilterResponse.TeacherBean>();
        }
        listData.clear();

        listData.addAll(list);
    }

    public ArrayList<PYSencondFilterResponse.TeacherBean> getListData() {
        return listData;
    }

    /**
     * Needs mAdapter to exist. A result of -1 means no item has that letter, and the list stays
     * where it is.
     */
    private void setListviewPosition(String position) {

        int pos = mAdapter.getFirstLetterPosition(position);
        if (pos != -1) {

            listView.setSelection(pos);
        }
    }

    @Override
    public float getLayoutWidth() {
        return 0.85f;
    }

    @Override
    public float getLayoutHeight() {
        return 1f;
    }

    @Override
    public int getLayoutPosition() {
        return  Gravity.RIGHT;
    }

    public void setOnTeacherSelectListener(OnTeacherSelectListener listener){
        this.listener=listener;
    }
  public void setListenerTutor(OnTutorTeacherSelectListener listenerTutor){
      this.listenerTutor=listenerTutor;
  }


    /**
     * Both callback interfaces get the same FilterItem after dismissal; each one fires if it has
     * been registered.
     */
    public interface OnTeacherSelectListener{
        void onTeacherSelect(FilterItem item);
    }

    public interface OnTutorTeacherSelectListener{
        void onTuotrTeacherSelect(FilterItem item);
    }

    // 汉字转换成拼音
    private String getPinYin(String input) {
        ArrayList<PinyinUtils.Token> tokens = PinyinUtils.getInstance().get(input);
        StringBuilder sb = new StringBuilder();
        if (tokens != null && tokens.size() > 0) {
            for (PinyinUtils.Token token : tokens) {
                if (2 == token.type) {
                    sb.append(token.target);
                } else {
                    sb.append(token.source);
                }
            }
        }
        return sb.toString().toLowerCase();
    }

}
