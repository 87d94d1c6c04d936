/*
 * Displays a subject id as plain text in a page. newInstance stores the id in the arguments
 * bundle, onCreate reads it back into subjectId, and initEventAndData writes it into the text view
 * once the layout view exists. Each lifecycle step logs the id at error level.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrora.xes.app.resource.base.BaseBKFragment;
import com.elbevio.jazhanghui.activity.R;

public class CoursePackageFragment extends BaseBKFragment {
    private String subjectId;
    TextView mText;

    /**
     * Use this factory rather than the constructor. onCreate reads the arguments and would throw
     * on a fragment created without them, and arguments survive when the system recreates the
     * fragment.
     */
    public static CoursePackageFragment newInstance(String subjectId) {
        Bundle bundle = new Bundle();
        bundle.putString("subjectId", subjectId);
        CoursePackageFragment coursePackageFragment = new CoursePackageFragment();
        coursePackageFragment.setArguments(bundle);

        return coursePackageFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subjectId = getArguments().getString("subjectId");
        Log.e("onCreate","---"+subjectId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        Log.e("onCreateView","---"+subjectId);
        return view;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.xes_package_fragment;
    }

    @Override
    protected void initEventAndData() {
        mText = mView.findViewById(R.id.text);
        Log.e("initEventAndData","---"+subjectId);
        mText.setText(subjectId);
    }
}
