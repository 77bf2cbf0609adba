/*
 * Shows the current script's description and best resolution on a tab page, and reports page start
 * and end to MobclickAgent analytics.
 */
package com.zalrezo.elfin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrezo.elfin.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;
import com.www.vvv.R;

public class DescriptionFragment extends BaseFragment {
	private MainActivity activity;
	private TextView descriptionView;
	private TextView bestResolutionView;

	private void initViews() {
		View v = getView();
		descriptionView = (TextView) v.findViewById(R.id.tv_description);
		bestResolutionView = (TextView) v.findViewById(R.id.tv_bestresolution);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		activity = (MainActivity) getActivity();
		// Runs after onCreateView, so getView() returns the inflated layout;
		// super.onActivityCreated must come first because it sets appContext.
		initViews();
		descriptionView.setText(appContext.scriptInfo.getDescription());
		// Requires the script info to hold a best resolution; its toString() text is displayed as
		// is.
		bestResolutionView.setText(appContext.scriptInfo.getBestResolution().toString());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_description, container, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Uses the same page name as onResume, so each start is closed by a matching end.
		MobclickAgent.onPageEnd(getClass().getSimpleName());
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(getClass().getSimpleName());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		setUserVisibleHint(true);
	}
}
