/*
 * Holds typed references to the 24 child views of the online_xolsc_phone_view_signin_group layout,
 * plus its NestedScrollView root. inflate builds the view tree and passes it to bind, which
 * fetches each child by id in field order and hands them all to the private constructor, so every
 * field is set once and never changes. The head image, partner image and name text views come as
 * fixed slots: one "Me" entry and four numbered "Other" entries each. Beside them sit single team,
 * pick and text views and a RecyclerView. If any id is absent, bind throws, so a partial binding
 * is never returned.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewSigninGroupBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to NestedScrollView
     * so callers need no cast.
     */
    @NonNull
    private final NestedScrollView rootView;
    /**
     * The head, partner and name fields form parallel sets of five (Me, Other1 to Other4). Code
     * that fills them by index must map each index to its field by hand. A sixth entry would need
     * a new view in the layout plus a field, a constructor parameter, an assignment and a lookup
     * here.
     */
    @NonNull
    public final ImageView imgHeadMe;

    @NonNull
    public final ImageView imgHeadOther1;

    @NonNull
    public final ImageView imgHeadOther2;

    @NonNull
    public final ImageView imgHeadOther3;

    @NonNull
    public final ImageView imgHeadOther4;

    @NonNull
    public final ImageView imgPartnerMe;

    @NonNull
    public final ImageView imgPartnerOther1;

    @NonNull
    public final ImageView imgPartnerOther2;

    @NonNull
    public final ImageView imgPartnerOther3;

    @NonNull
    public final ImageView imgPartnerOther4;

    @NonNull
    public final ImageView imgTeamPennant;

    /**
     * bind requires both ivHeadPick and ivHeadPickLoading, so removing either id from the layout
     * makes every bind call throw.
     */
    @NonNull
    public final ImageView ivHeadPick;

    @NonNull
    public final ImageView ivHeadPickLoading;

    @NonNull
    public final LinearLayout llTeamName;

    /**
     * The field name equals the bare id recyclerview. bind only locates the view and sets no
     * adapter on it.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView txtChangeImage;

    @NonNull
    public final TextView txtGotoClass;

    /**
     * The name TextViews follow the same Me, Other1 to Other4 slots as the head and partner
     * ImageViews above.
     */
    @NonNull
    public final TextView txtNameMe;

    @NonNull
    public final TextView txtNameOther1;

    @NonNull
    public final TextView txtNameOther2;

    @NonNull
    public final TextView txtNameOther3;

    @NonNull
    public final TextView txtNameOther4;

    @NonNull
    public final TextView txtTeamExplain;

    @NonNull
    public final TextView txtTeamName;

    /**
     * Parameters follow the same order as the field list and the bind lookups. The argument list
     * in bind must keep this order, because many neighbouring parameters share a type, and a swap
     * such as imgHeadOther1 with imgHeadOther2 would still compile but bind the wrong view.
     */
    private OnlineXolscPhoneViewSigninGroupBinding(@NonNull NestedScrollView rootView,
                                                   @NonNull ImageView imgHeadMe, @NonNull ImageView imgHeadOther1,
                                                   @NonNull ImageView imgHeadOther2, @NonNull ImageView imgHeadOther3,
                                                   @NonNull ImageView imgHeadOther4, @NonNull ImageView imgPartnerMe,
                                                   @NonNull ImageView imgPartnerOther1,
                                                   @NonNull ImageView imgPartnerOther2,
                                                   @NonNull ImageView imgPartnerOther3,
                                                   @NonNull ImageView imgPartnerOther4,
                                                   @NonNull ImageView imgTeamPennant, @NonNull ImageView ivHeadPick,
                                                   @NonNull ImageView ivHeadPickLoading,
                                                   @NonNull LinearLayout llTeamName,
                                                   @NonNull RecyclerView recyclerview,
                                                   @NonNull TextView txtChangeImage, @NonNull TextView txtGotoClass,
                                                   @NonNull TextView txtNameMe, @NonNull TextView txtNameOther1,
                                                   @NonNull TextView txtNameOther2, @NonNull TextView txtNameOther3,
                                                   @NonNull TextView txtNameOther4, @NonNull TextView txtTeamExplain,
                                                   @NonNull TextView txtTeamName) {
        // These assignments only store references; no listener or state is set, so the binding
        // adds no behaviour of its own.
        this.rootView = rootView;
        this.imgHeadMe = imgHeadMe;
        this.imgHeadOther1 = imgHeadOther1;
        this.imgHeadOther2 = imgHeadOther2;
        this.imgHeadOther3 = imgHeadOther3;
        this.imgHeadOther4 = imgHeadOther4;
        this.imgPartnerMe = imgPartnerMe;
        this.imgPartnerOther1 = imgPartnerOther1;
        this.imgPartnerOther2 = imgPartnerOther2;
        this.imgPartnerOther3 = imgPartnerOther3;
        this.imgPartnerOther4 = imgPartnerOther4;
        this.imgTeamPennant = imgTeamPennant;
        this.ivHeadPick = ivHeadPick;
        this.ivHeadPickLoading = ivHeadPickLoading;
        this.llTeamName = llTeamName;
        this.recyclerview = recyclerview;
        this.txtChangeImage = txtChangeImage;
        this.txtGotoClass = txtGotoClass;
        this.txtNameMe = txtNameMe;
        this.txtNameOther1 = txtNameOther1;
        this.txtNameOther2 = txtNameOther2;
        this.txtNameOther3 = txtNameOther3;
        this.txtNameOther4 = txtNameOther4;
        this.txtTeamExplain = txtTeamExplain;
        this.txtTeamName = txtTeamName;
    }

    @NonNull
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlineXolscPhoneViewSigninGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflater has no container to derive the root's layout params
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlineXolscPhoneViewSigninGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root rather than the parent,
        // and bind receives the NestedScrollView; the addView below does the attaching instead. If
        // attachToParent is true and parent is null, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.online_xolsc_phone_view_signin_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlineXolscPhoneViewSigninGroupBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out with its id.
        int id;
        missingId:
        {
            id = R.id.img_head_me;
            // The assignment casts to ImageView, so a view with this id but another class throws
            // ClassCastException rather than reaching the break. findViewById also matches
            // rootView itself and descends through the whole tree, not only the scroll view's
            // direct child.
            ImageView img_head_me = rootView.findViewById(id);
            if (img_head_me == null) {
                break missingId;
            }

            id = R.id.img_head_other1;
            ImageView img_head_other1 = rootView.findViewById(id);
            if (img_head_other1 == null) {
                break missingId;
            }

            id = R.id.img_head_other2;
            ImageView img_head_other2 = rootView.findViewById(id);
            if (img_head_other2 == null) {
                break missingId;
            }

            id = R.id.img_head_other3;
            ImageView img_head_other3 = rootView.findViewById(id);
            if (img_head_other3 == null) {
                break missingId;
            }

            id = R.id.img_head_other4;
            ImageView img_head_other4 = rootView.findViewById(id);
            if (img_head_other4 == null) {
                break missingId;
            }

            id = R.id.img_partner_me;
            ImageView img_partner_me = rootView.findViewById(id);
            if (img_partner_me == null) {
                break missingId;
            }

            id = R.id.img_partner_other1;
            ImageView img_partner_other1 = rootView.findViewById(id);
            if (img_partner_other1 == null) {
                break missingId;
            }

            id = R.id.img_partner_other2;
            ImageView img_partner_other2 = rootView.findViewById(id);
            if (img_partner_other2 == null) {
                break missingId;
            }

            id = R.id.img_partner_other3;
            ImageView img_partner_other3 = rootView.findViewById(id);
            if (img_partner_other3 == null) {
                break missingId;
            }

            id = R.id.img_partner_other4;
            ImageView img_partner_other4 = rootView.findViewById(id);
            if (img_partner_other4 == null) {
                break missingId;
            }

            id = R.id.img_team_pennant;
            ImageView img_team_pennant = rootView.findViewById(id);
            if (img_team_pennant == null) {
                break missingId;
            }

            id = R.id.iv_head_pick;
            ImageView iv_head_pick = rootView.findViewById(id);
            if (iv_head_pick == null) {
                break missingId;
            }

            id = R.id.iv_head_pick_loading;
            ImageView iv_head_pick_loading = rootView.findViewById(id);
            if (iv_head_pick_loading == null) {
                break missingId;
            }

            id = R.id.ll_team_name;
            LinearLayout ll_team_name = rootView.findViewById(id);
            if (ll_team_name == null) {
                break missingId;
            }

            // Lookup order mirrors field order, so when several ids are absent the message names
            // the earliest one. For example, recyclerview is reported even if txt_team_name is
            // also missing.
            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.txt_change_image;
            TextView txt_change_image = rootView.findViewById(id);
            if (txt_change_image == null) {
                break missingId;
            }

            id = R.id.txt_goto_class;
            TextView txt_goto_class = rootView.findViewById(id);
            if (txt_goto_class == null) {
                break missingId;
            }

            id = R.id.txt_name_me;
            TextView txt_name_me = rootView.findViewById(id);
            if (txt_name_me == null) {
                break missingId;
            }

            id = R.id.txt_name_other1;
            TextView txt_name_other1 = rootView.findViewById(id);
            if (txt_name_other1 == null) {
                break missingId;
            }

            id = R.id.txt_name_other2;
            TextView txt_name_other2 = rootView.findViewById(id);
            if (txt_name_other2 == null) {
                break missingId;
            }

            id = R.id.txt_name_other3;
            TextView txt_name_other3 = rootView.findViewById(id);
            if (txt_name_other3 == null) {
                break missingId;
            }

            id = R.id.txt_name_other4;
            TextView txt_name_other4 = rootView.findViewById(id);
            if (txt_name_other4 == null) {
                break missingId;
            }

            id = R.id.txt_team_explain;
            TextView txt_team_explain = rootView.findViewById(id);
            if (txt_team_explain == null) {
                break missingId;
            }

            id = R.id.txt_team_name;
            TextView txt_team_name = rootView.findViewById(id);
            if (txt_team_name == null) {
                break missingId;
            }

            // The cast runs only once all 24 lookups succeed; a root that is not a
            // NestedScrollView throws ClassCastException instead of the missing-view exception.
            return new OnlineXolscPhoneViewSigninGroupBinding((NestedScrollView) rootView, img_head_me,
                    img_head_other1, img_head_other2, img_head_other3, img_head_other4,
                    img_partner_me, img_partner_other1, img_partner_other2, img_partner_other3,
                    img_partner_other4, img_team_pennant, iv_head_pick, iv_head_pick_loading,
                    ll_team_name, recyclerview, txt_change_image, txt_goto_class, txt_name_me,
                    txt_name_other1, txt_name_other2, txt_name_other3, txt_name_other4,
                    txt_team_explain, txt_team_name);
        }
        // After a break, id holds the id whose lookup returned null, and getResourceName turns it
        // into a package:type/entry string for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
