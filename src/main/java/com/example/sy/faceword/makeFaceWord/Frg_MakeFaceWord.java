/*
 * Lets the user build a face word from nine spinners, one per part, each listing that part's row
 * of DataManager.PARTS, with the result shown in tvFaceword. Spinner picks, the shake button and
 * strong accelerometer readings go to the presenter, which answers by calling showFaceWord with
 * the indexes and the string. Spinners are found again by their tag, which is the part name, so
 * PARTS here must line up row for row with DataManager.PARTS. The accelerometer listener is
 * registered only between onResume and onPause.
 */
package com.example.sy.faceword.makeFaceWord;

import android.content.Context;
import android.hardware.*;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.*;
import android.widget.*;

import butterknife.*;

import com.example.sy.faceword.DataManager.DataManager;
import com.example.sy.faceword.R;
import com.example.sy.faceword.makeFaceWord.presenter.*;
import com.example.sy.faceword.makeFaceWord.widget.MakeFaceWordView;

/**
 * 制作颜文字
 */
public class Frg_MakeFaceWord extends Fragment implements MakeFaceWordView, SensorEventListener, AdapterView.OnItemSelectedListener {

	/**
	 * Order matches the rows of DataManager.PARTS; each name serves as a spinner tag and is passed
	 * to the presenter as the part.
	 */
	private static final String[] PARTS = {"l_action", "l_face", "l_expression", "l_eye", "mouth", "r_eye", "r_expression", "r_face", "r_action"};

	private MakeFaceWordPresenter makeFaceWordPresenter;
	private SensorManager sensorManager;

	@BindView(R.id.ll_parts) LinearLayout llParts;
	@BindView(R.id.tv_faceword) TextView tvFaceword;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.frg_make, container, false);
		ButterKnife.bind(this, view);
		makeFaceWordPresenter = new Frg_MakeDataPresenterImpl(getActivity(), this);
		sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
		for (int i = 0; i < PARTS.length; i++) {
			Spinner spinner = new Spinner(getActivity());
			spinner.setTag(PARTS[i]);
			// Adapter positions equal indexes in the row, so a selected position is also the index
			// of that part's choice.
			spinner.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, DataManager.PARTS[i]));
			spinner.setOnItemSelectedListener(this);
			// Spinners are appended after any children the layout already gives llParts.
			llParts.addView(spinner);
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPause so readings arrive only while the fragment is in the foreground.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	@Override
	public void onPause() {
		sensorManager.unregisterListener(this);
		super.onPause();
	}

	@OnClick({R.id.btn_shake, R.id.btn_copy, R.id.btn_collect})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.btn_shake: makeFaceWordPresenter.getFaceWord();
				break;
			case R.id.btn_copy: makeFaceWordPresenter.copyFaceWord();
				break;
			case R.id.btn_collect: makeFaceWordPresenter.collectFaceWord(getFaceWordText());
				break;
		}
	}

	@Override
	public void showFaceWord(int l_action, int l_face, int l_expression, int l_eye, int mouth, int r_eye, int r_expression, int r_face, int r_action, String faceWord) {
		tvFaceword.setText(faceWord);
		int[] index = {l_action, l_face, l_expression, l_eye, mouth, r_eye, r_expression, r_face, r_action};
		// Moves each spinner to the index just shown, keeping the selectors in step with the word,
		// for example after a shake picks new indexes.
		for (int i = 0; i < PARTS.length; i++) {
			((Spinner) llParts.findViewWithTag(PARTS[i])).setSelection(index[i]);
		}
	}

	@Override
	public String getFaceWordText() {
		return tvFaceword.getText().toString();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// The tag is the part name from PARTS and the position is the choice index within that
		// part's row.
		makeFaceWordPresenter.faceWordChange((String) parent.getTag(), position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	//静止时只有重力9.8
	@Override
	public void onSensorChanged(SensorEvent event) {
		for (float value : event.values) {
			// A reading of {20, 9.8, 0} passes because 20 > 15, while {0, 9.8, 0} does not; the
			// return makes one reading trigger at most one new word.
			if (Math.abs(value) > 15) {
				makeFaceWordPresenter.getFaceWord();
				return;
			}
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
