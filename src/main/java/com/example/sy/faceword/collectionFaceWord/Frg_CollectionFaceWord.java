/*
 * Shows saved face words in a RecyclerView; a tap copies the item's text to the clipboard and
 * posts a "showSnackbar" event, and a left or right swipe deletes it. onCreateView requests the
 * list before building the adapter, and DataManager answers synchronously through OnSuccess(3), so
 * facewordList is filled before the adapter reads it. The in-memory list and the table are kept in
 * step on each swipe.
 */
package com.example.sy.faceword.collectionFaceWord;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.*;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.ClipboardManager;
import android.view.*;
import android.widget.TextView;

import com.example.sy.faceword.DataManager.*;
import com.example.sy.faceword.R;

import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 查看收藏
 */
public class Frg_CollectionFaceWord extends Fragment implements OnLoadDataListener, View.OnClickListener {

	private LoadData loadData;
	private List<String> facewordList;
	private RecyclerView.Adapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		RecyclerView rvCollection = (RecyclerView) inflater.inflate(R.layout.frg_collection, container, false);
		loadData = new DataManager(this);
		// Must run before the adapter is used, since getItemCount reads facewordList and would
		// throw a NullPointerException while it is null.
		loadData.getDBFaceWord();
		rvCollection.setLayoutManager(new LinearLayoutManager(getActivity()));
		rvCollection.setAdapter(adapter = new RecyclerView.Adapter() {
			@Override
			public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				View item = getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
				item.setOnClickListener(Frg_CollectionFaceWord.this);
				return new ViewHolder(item) {};
			}

			@Override
			public void onBindViewHolder(ViewHolder holder, int position) {
				((TextView) holder.itemView).setText(facewordList.get(position));
			}

			@Override
			public int getItemCount() {
				return facewordList.size();
			}
		});
		new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
			@Override
			public boolean onMove(RecyclerView recyclerView, ViewHolder viewHolder, ViewHolder target) {
				return false;
			}

			@Override
			public void onSwiped(ViewHolder viewHolder, int direction) {
				// The position is read before anything changes, because it indexes both the list
				// removal and the adapter notice.
				int position = viewHolder.getAdapterPosition();
				// remove returns the removed string, which is passed on so only one row holding
				// that text is deleted from the table.
				loadData.deleteDBFaceWord(facewordList.remove(position));
				// Notifying after the list shrinks keeps the adapter's count consistent; for
				// example, three items with one removed gives two.
				adapter.notifyItemRemoved(position);
			}
		}).attachToRecyclerView(rvCollection);
		return rvCollection;
	}

	@Override
	public void onClick(View view) {
		((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setText(((TextView) view).getText());
		EventBus.getDefault().post("复制成功", "showSnackbar");
	}

	@Override
	public void OnSuccess(int method, Object object) {
		// Other method codes carry no list and are ignored here.
		if (method == 3) {
			facewordList = (List<String>) object;
		}
	}

	@Override
	public void OnFail(int method) {
	}
}
