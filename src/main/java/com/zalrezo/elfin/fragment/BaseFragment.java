/*
 * Base class for the app's fragments: it supplies a logger and, once the activity exists, the
 * application context cast to AppContext.
 */
package com.zalrezo.elfin.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrezo.elfin.AppContext;
import com.zalrezo.elfin.log.Logger;
import com.zalrezo.elfin.log.LoggerFactory;

public class BaseFragment extends Fragment {
	protected AppContext appContext;
	protected Logger logger = LoggerFactory.getInstance();

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Set here because getActivity() is only available once attached, so subclasses must call
		// super.onActivityCreated before reading appContext.
		appContext = (AppContext) getActivity().getApplicationContext();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		setUserVisibleHint(true);
	}
}
