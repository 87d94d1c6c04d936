/*
 * Full-height dialog at the right edge with three linked columns: areas, the service centres of
 * the chosen area, and the venues of the chosen centre. setAddressFirstBeans loads the data,
 * derives each area's and centre's selected flag from the venues under it, and fills the second
 * and third columns from the first selected entries. setSelected instead marks one area, centre
 * and venue by their ids. Taps in the first two columns refill the columns to their right and
 * remember the tapped area and centre. A venue tap reports those, together with the venue, to
 * IAddress and closes the dialog.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter.NewAddressAdapter;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.AddressFirstBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.AddressSecondBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.AddressThirdBean;
import com.elbevio.jazhanghui.activity.widget.BaseXDialog;

import java.util.ArrayList;
import java.util.List;

public class NewCourseAddressDialog extends BaseXDialog {

    //一级的area_code因为根据城市在筛选出service_center
    //二级的service_center_id因为根据area_code在筛选出venue
   //三级的venue_id
    RecyclerView first;
    RecyclerView second;
    RecyclerView third;
    ImageView back;

    private List<AddressFirstBean> addressFirstBeans;
    private NewAddressAdapter firstAddressAdapter;
    private NewAddressAdapter secondAddressAdapter;
    private NewAddressAdapter thirdAddressAdapter;
    private LinearLayoutManager firstManager;
    private LinearLayoutManager secondManager;
    private LinearLayoutManager thirdManager;

    /**
     * Receives the final choice. The two fields below are set only by taps in the first and second
     * columns, so they are what gets reported with a venue. setSelected and setAddressFirstBeans
     * never change them, and before any such tap they are null.
     */
    private IAddress iAddress;
    private AddressFirstBean addressFirstBean;
    private AddressSecondBean addressSecondBean;

    public NewCourseAddressDialog(Context context) {
        super(context, R.style.fullScreendialogStyle);

    }

    @Override
    public void initView() {
        first = (RecyclerView) findViewById(R.id.first_address);
        second = (RecyclerView) findViewById(R.id.second_address);
        third = (RecyclerView) findViewById(R.id.third_address);
        back = (ImageView) findViewById(R.id.address_back);

        // The columns are built in this order, and each tap callback calls into the adapters of
        // the columns to its right. By then all three adapters exist, because they are created
        // here before any tap can arrive.
        firstView();
        secondView();
        thirdView();

        back.setOnClickListener((v) -> {
            MethodAgent.onViewClicked(v);
            dismiss();
        });

    }

    private void firstView() {
        firstAddressAdapter = new NewAddressAdapter(getContext());
        firstManager = new LinearLayoutManager(getContext());
        firstManager.setOrientation(LinearLayoutManager.VERTICAL);
        first.setLayoutManager(firstManager);
        first.setAdapter(firstAddressAdapter);
        // Each column has its own NewAddressAdapter with type 1, 2 or 3, and the callbacks set the
        // type again before refilling a column.
        firstAddressAdapter.setType(1);

        // Only the first argument is used here: tapping an area remembers it and rebuilds the two
        // columns to its right.
        firstAddressAdapter.setiAddress((firstAddressBean, secondAddressBean, thirdAddressBean) -> {
            if (firstAddressBean != null) {
                this.addressFirstBean = firstAddressBean;
                // An area without service centres is still remembered, but the second and third
                // columns keep their old lists.
                if (ListUtils.isEmpty(firstAddressBean.service_centers)) {
                    return;
                }

                // Recomputes each centre's flag from its venues. The loop writes false until it
                // meets a selected venue, then writes true and stops, so venues (false, true)
                // leave the centre selected. A centre with no venues keeps its previous flag.
                for (int s = 0; s < firstAddressBean.service_centers.size(); s++) {
                    if (!ListUtils.isEmpty(firstAddressBean.service_centers.get(s).venues)) {
                        for (int t = 0; t < firstAddressBean.service_centers.get(s).venues.size(); t++) {
                            if (firstAddressBean.service_centers.get(s).venues.get(t).selected) {
                                firstAddressBean.service_centers.get(s).selected = true;
                                break;
                            } else {
                                firstAddressBean.service_centers.get(s).selected = false;
                            }
                        }
                    }
                }
                boolean selected = false;
                secondAddressAdapter.setType(2);
                secondAddressAdapter.setSecondList(firstAddressBean.service_centers);
                secondAddressAdapter.notifyDataSetChanged();

                thirdAddressAdapter.setType(3);
                // The third column shows the venues of the first selected centre that has any
                // venues. The search stops at that centre, so later selected centres are ignored.
                for (int i = 0; i < firstAddressBean.service_centers.size(); i++) {
                    if (firstAddressBean.service_centers.get(i).selected) {
                        if (!ListUtils.isEmpty(firstAddressBean.service_centers.get(i).venues)) {
                            thirdAddressAdapter.setThirdList(firstAddressBean.service_centers.get(i).venues);
                            selected = true;
                            break;
                        }
                    }
                }
                // No selected service center: fall back to the first one's venues
                if (!selected) {
                    if (!ListUtils.isEmpty(((AddressSecondBean) secondAddressAdapter.getSecondList().get(0)).venues)) {
                        thirdAddressAdapter.setThirdList(((AddressSecondBean) secondAddressAdapter.getSecondList().get(0)).venues);
                    }
                }
                thirdAddressAdapter.notifyDataSetChanged();
            }
        });
    }

    private void secondView() {
        secondAddressAdapter = new NewAddressAdapter(getContext());
        secondManager = new LinearLayoutManager(getContext());
        secondManager.setOrientation(LinearLayoutManager.VERTICAL);
        second.setLayoutManager(secondManager);
        second.setAdapter(secondAddressAdapter);
        secondAddressAdapter.setType(2);

        secondAddressAdapter.setiAddress((firstAddressBean, secondAddressBean, thirdAddressBean) -> {
            // A centre with no venues is ignored entirely, so addressSecondBean keeps the earlier
            // centre and the venue column keeps its old list.
            if (secondAddressBean != null) {
                if (ListUtils.isEmpty(secondAddressBean.venues)) {
                    return;
                }
                this.addressSecondBean = secondAddressBean;
                thirdAddressAdapter.setType(3);
                thirdAddressAdapter.setThirdList(secondAddressBean.venues);
                thirdAddressAdapter.notifyDataSetChanged();
            }
        });

    }

    private void thirdView() {
        thirdAddressAdapter = new NewAddressAdapter(getContext());
        thirdManager = new LinearLayoutManager(getContext());
        thirdManager.setOrientation(LinearLayoutManager.VERTICAL);
        third.setLayoutManager(thirdManager);
        third.setAdapter(thirdAddressAdapter);
        thirdAddressAdapter.setType(3);

        thirdAddressAdapter.setiAddress((firstAddressBean, secondAddressBean, thirdAddressBean) -> {
            // Without an IAddress a venue tap does nothing, and the dialog stays open.
            if (thirdAddressBean != null) {
                if (iAddress != null) {
                    iAddress.click(addressFirstBean, addressSecondBean, thirdAddressBean);
                    dismiss();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_address;
    }

    @Override
    public float getLayoutHeight() {
        return 1f;
    }

    @Override
    public float getLayoutWidth() {
        return 1f;
    }

    @Override
    public int getAnimations() {
        return R.style.filterDialogWindowAnim;
    }

    @Override
    public List<View> getEyeProtectionView() {
        List<View> list = new ArrayList<>();
        list.add(findViewById(R.id.contentView));
        return list;
    }

    public void setAddressFirstBeans(List<AddressFirstBean> addressFirstBeans) {
        this.addressFirstBeans = addressFirstBeans;
        if (ListUtils.isEmpty(addressFirstBeans)) {
            return;
        }
        // An area's flag is reset to false only when it has centres, then set true once any of its
        // centres has a selected venue. Centre flags follow the same venue rule as the area-tap
        // handler. Example: area X whose only centre has venues (false, false) and area Y whose
        // centre has venues (true) leave only Y selected.
        for (int i = 0; i < addressFirstBeans.size(); i++) {
            List<AddressSecondBean> service_centers = addressFirstBeans.get(i).service_centers;
            if (!ListUtils.isEmpty(service_centers)) {
                addressFirstBeans.get(i).selected = false;
                for (int k = 0; k < service_centers.size(); k++) {
                    List<AddressThirdBean> venues = service_centers.get(k).venues;
                    if (!ListUtils.isEmpty(venues)) {
                        for (int m = 0; m < venues.size(); m++) {
                            if (venues.get(m).selected) {
                                service_centers.get(k).selected = true;
                                addressFirstBeans.get(i).selected = true;
                                break;
                            } else {
                                service_centers.get(k).selected = false;
                            }
                        }
                    }
                }
            }
        }
        if (!ListUtils.isEmpty(addressFirstBeans)) {

            // When initView has not yet created the adapters, nothing is shown, but the flags
            // computed above stay on the beans.
            if (firstAddressAdapter != null) {
                firstAddressAdapter.setFirstList(addressFirstBeans);
                firstAddressAdapter.notifyDataSetChanged();

                // The second column gets the centres of the first selected area. If no area is
                // selected, setSecondList is not called and the column keeps its previous list.
                for (int i = 0; i < addressFirstBeans.size(); i++) {
                    if(secondAddressAdapter!=null) {
                        if (!ListUtils.isEmpty(addressFirstBeans.get(i).service_centers)) {
                            if(addressFirstBeans.get(i).selected) {
                                secondAddressAdapter.setSecondList(addressFirstBeans.get(i).service_centers);
                                break;
                            }
                        }
                    }
                }
                secondAddressAdapter.notifyDataSetChanged();
                if (secondAddressAdapter != null) {
                    // The third column then gets the venues of the first selected centre that has
                    // venues, taken from whatever list the second column now holds.
                    for (int i = 0; i < secondAddressAdapter.getSecondList().size(); i++) {
                        if (thirdAddressAdapter != null) {
                            if (!ListUtils.isEmpty(((AddressSecondBean) secondAddressAdapter.getSecondList().get(i)).venues)) {
                                if(((AddressSecondBean) secondAddressAdapter.getSecondList().get(i)).selected) {
                                    thirdAddressAdapter.setThirdList(((AddressSecondBean) secondAddressAdapter.getSecondList().get(i)).venues);
                                    break;
                                }
                            }
                        }
                    }
                }
                thirdAddressAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Matches the given beans to the loaded data with equals on area_code, service_center_id and
     * venue_id, setting the match to true and every other entry at that level to false. It reads
     * addressFirstBeans, so setAddressFirstBeans must come first whenever an area is passed.
     */
    public void setSelected(AddressFirstBean addressFirstBean, AddressSecondBean addressSecondBean, AddressThirdBean addressThirdBean) {
        List<AddressSecondBean> secondBeanList = new ArrayList<>();
        List<AddressThirdBean> thirdBeanList = new ArrayList<>();
        if (firstAddressAdapter != null) {
            if (addressFirstBean != null) {
                // If several areas share the same code, each is marked selected and the last one's
                // centres are used for the next level.
                for (int i = 0; i < addressFirstBeans.size(); i++) {
                    if (addressFirstBeans.get(i).area_code.equals(addressFirstBean.area_code)) {
                        secondBeanList = addressFirstBeans.get(i).service_centers;
                        addressFirstBeans.get(i).selected = true;
                    } else {
                        addressFirstBeans.get(i).selected = false;
                    }
                }

                firstAddressAdapter.setType(1);
                firstAddressAdapter.setFirstList(addressFirstBeans);
                firstAddressAdapter.notifyDataSetChanged();
            }
        }

        if (secondAddressAdapter != null) {
            // secondBeanList starts empty and is filled only when an area_code matches, so centres
            // are marked only after an area match. Likewise, venues are marked only after a centre
            // match. For example, passing an area and a null centre updates the first column and
            // leaves the second and third columns as they were.
            if (addressSecondBean != null) {
                if (!ListUtils.isEmpty(secondBeanList)) {
                    for (int i = 0; i < secondBeanList.size(); i++) {
                        if (secondBeanList.get(i).service_center_id.equals(addressSecondBean.service_center_id)) {
                            secondBeanList.get(i).selected = true;
                            thirdBeanList = secondBeanList.get(i).venues;
                        } else {
                            secondBeanList.get(i).selected = false;
                        }
                    }
                    secondAddressAdapter.setType(2);
                    secondAddressAdapter.setSecondList(secondBeanList);
                    secondAddressAdapter.notifyDataSetChanged();
                }
            }
        }

        if (thirdAddressAdapter != null) {
            if (addressThirdBean != null) {
                if (!ListUtils.isEmpty(thirdBeanList)) {
                    for (int i = 0; i < thirdBeanList.size(); i++) {
                        if (thirdBeanList.get(i).venue_id.equals(addressThirdBean.venue_id)) {
                            thirdBeanList.get(i).selected = true;
                        } else {
                            thirdBeanList.get(i).selected = false;
                        }
                    }
                    thirdAddressAdapter.setType(3);
                    thirdAddressAdapter.setThirdList(thirdBeanList);
                    thirdAddressAdapter.notifyDataSetChanged();
                }
            }
        }

    }


    public void setiAddress(IAddress iAddress) {
        this.iAddress = iAddress;
    }

    @Override
    public int getLayoutPosition() {
        return Gravity.RIGHT;
    }

    public interface IAddress {
        void click(AddressFirstBean addressFirstBean, AddressSecondBean addressSecondBean, AddressThirdBean addressThirdBean);
    }
}
