/*
 * Builds face words from nine part choices and keeps favourites in a one-column SQLite table.
 * Results are never returned; each goes to the listener's OnSuccess with a method code.
 * getFaceWord draws random indexes and getFaceWordChange passes given ones, and both go through
 * answer. Save, list and delete run SQL on the database taken from MyApplication in the
 * constructor, so the application must already be created.
 */
package com.example.sy.faceword.DataManager;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.example.sy.faceword.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 颜文字的数据与收藏，OnSuccess的method：0 随机，1 换部位，2 收藏，3 收藏列表，4 删除
 */
public class DataManager implements LoadData {

	//l_action, l_face, l_expression, l_eye, mouth, r_eye, r_expression, r_face, r_action
	public static final String[][] PARTS = {{"ヽ", "＼", "o"}, {"(", "（", "["}, {"*", "#", "≧"},
			{"・", "^", "T"}, {"ω", "▽", "Д"}, {"・", "^", "T"}, {"*", "#", "≦"}, {")", "）", "]"}, {"ノ", "／", "o"}};

	private OnLoadDataListener onLoadDataListener;
	private SQLiteDatabase db;

	public DataManager(OnLoadDataListener onLoadDataListener){
		this.onLoadDataListener = onLoadDataListener;
		db = MyApplication.getContext().getDatabase();
	}

	@Override
	public void getFaceWord() {
		int[] index = new int[PARTS.length];
		for (int i = 0; i < PARTS.length; i++) {
			// Math.random() lies in [0,1), so each index falls in 0..length-1; for example, 0.7 ×
			// 3 = 2.1 truncates to 2.
			index[i] = (int) (Math.random() * PARTS[i].length);
		}
		answer(0, index);
	}

	@Override
	public void getFaceWordChange(int l_action, int l_face, int l_expression, int l_eye, int mouth, int r_eye, int r_expression, int r_face, int r_action) {
		answer(1, l_action, l_face, l_expression, l_eye, mouth, r_eye, r_expression, r_face, r_action);
	}

	/**
	 * index needs at least nine entries, each within its row, or an ArrayIndexOutOfBoundsException
	 * is thrown.
	 */
	private void answer(int method, int... index){
		List<Object> facewordList = new ArrayList<>();
		String faceword = "";
		for (int i = 0; i < PARTS.length; i++) {
			facewordList.add(index[i]);
			faceword += PARTS[i][index[i]];
		}
		// The object passed on holds the nine Integer indexes at positions 0–8 and the joined
		// string at position 9.
		facewordList.add(faceword);
		onLoadDataListener.OnSuccess(method, facewordList);
	}

	@Override
	public void saveDBFaceWord(String faceword) {
		db.execSQL("insert into faceword values(?)", new Object[]{faceword});
		onLoadDataListener.OnSuccess(2, faceword);
	}

	@Override
	public void getDBFaceWord() {
		List<String> facewordList = new ArrayList<>();
		Cursor cursor = db.rawQuery("select word from faceword", null);
		while (cursor.moveToNext()) {
			facewordList.add(cursor.getString(0));
		}
		cursor.close();
		onLoadDataListener.OnSuccess(3, facewordList);
	}

	//相同的颜文字只删除一条
	@Override
	public void deleteDBFaceWord(String faceword) {
		db.execSQL("delete from faceword where rowid = (select rowid from faceword where word = ? limit 1)", new Object[]{faceword});
		onLoadDataListener.OnSuccess(4, faceword);
	}
}
