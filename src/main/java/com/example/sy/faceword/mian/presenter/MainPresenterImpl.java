/*
 * Maps the two bottom-bar button ids to MainView.switchBottomBtn1 and switchBottomBtn2. Any other
 * id falls through the switch and changes nothing.
 */
package com.example.sy.faceword.mian.presenter;

import android.content.Context;

import com.example.sy.faceword.R;
import com.example.sy.faceword.mian.widget.MainView;

public class MainPresenterImpl implements MainPresenter {

	private MainView mainView;

	public MainPresenterImpl(Context context, MainView mainView){
		this.mainView = mainView;
	}

	@Override
	public void switchBottomBtn(int viewId) {
		switch (viewId){
			case R.id.main_bottom_btn1: mainView.switchBottomBtn1();
				break;
			case R.id.main_bottom_btn2: mainView.switchBottomBtn2();
				break;
		}
	}
}
