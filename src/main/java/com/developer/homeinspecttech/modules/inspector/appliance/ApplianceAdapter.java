/*
 * Shows appliances, each paired with its stored media, as rows of a RecyclerView and reports row
 * actions to an ApplianceListener. doRefresh swaps in the list, and onBindViewHolder hands each
 * pair to a holder. The holder fills the text fields, sets the checkbox from the model, and builds
 * a horizontal media strip backed by a DraggableMediaItemAdapter. isPreAddedMediaFlow fixes the
 * row mode. In selection mode, checkbox clicks write isSelected back into the shared list. In the
 * other mode, the menu and add-media icons report clicks with the row's adapter position.
 */
package com.developer.homeinspecttech.modules.inspector.appliance;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances;
import com.developer.homeinspecttech.dao.db.Section_Item_Appliances_Media;
import com.developer.homeinspecttech.model.viewmodel.MediaModel;
import com.developer.homeinspecttech.modules.inspector.reports.DraggableMediaItemAdapter;
import com.developer.homeinspecttech.utility.DataTypeUtil;
import com.developer.homeinspecttech.utility.Globals;
import com.woxthebox.draglistview.DragListView;

import java.util.ArrayList;
import java.util.List;

public class ApplianceAdapter extends RecyclerView.Adapter<ApplianceAdapter.ApplianceViewHolder> {
	private final ApplianceListener listener;
	private final DataTypeUtil dataTypeUtil;
	/**
	 * This is null until doRefresh. The reference is kept as passed, so selection changes written
	 * by rows show up in the caller's list.
	 */
	private List<Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>>> applianceList;
	/**
	 * Every holder reads this once in setupUI, so all rows share the mode chosen at construction.
	 */
	private final boolean isPreAddedMediaFlow;

	/**
	 * adapterPosition is the row's position in the adapter. position or mediaPosition indexes that
	 * row's media, in the order of the pair's second list.
	 */
	public interface ApplianceListener {
		void onAddMediaClick(int position);

		void onMediaClick(int adapterPosition, int position);

		void onMenuClick(int adapterPosition, View layout);

		void onDeleteMediaClick(int adapterPosition, int position);

		/**
		 * This is a default no-op, so listeners that never use selection mode need not implement
		 * it.
		 */
		default void onCheckboxClick() {
		}

	}

	ApplianceAdapter(ApplianceListener listener, boolean isPreAddedMediaFlow) {
		this.listener = listener;
		this.isPreAddedMediaFlow = isPreAddedMediaFlow;
		dataTypeUtil = DataTypeUtil.getInstance();
	}

	/**
	 * Replaces the whole list and redraws every row. A null or empty list shows no rows, since
	 * getItemCount then returns 0.
	 */
	public void doRefresh(List<Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>>> applianceList) {
		this.applianceList = applianceList;
		notifyDataSetChanged();
	}

	@Override
	public ApplianceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appliance_item_layout, parent, false);
		return new ApplianceViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ApplianceViewHolder holder, int position) {
		// Any exception while filling the row is printed and dropped. A bad entry can therefore
		// leave the row partly showing an earlier binding instead of stopping the list.
		Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>> data = applianceList.get(position);
		try {
			holder.setDataToView(data);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getItemCount() {
		return applianceList != null && !applianceList.isEmpty() ? applianceList.size() : 0;
	}

	class ApplianceViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemClickListener, DraggableMediaItemAdapter.MediaActionListener {

		@BindView(R.id.tv_appliance_title)
		AppCompatTextView tvApplianceTitle;
		@BindView(R.id.tv_appliance_type)
		AppCompatTextView tvApplianceType;
		@BindView(R.id.tv_brand_type)
		AppCompatTextView tvBrandType;
		@BindView(R.id.tv_model_number)
		AppCompatTextView tvModelNumber;
		@BindView(R.id.tv_serial_no)
		AppCompatTextView tvSerialNumber;
		@BindView(R.id.tv_age)
		AppCompatTextView tvAge;
		@BindView(R.id.iv_menu)
		AppCompatImageView ivMenu;
		@BindView(R.id.ll_media)
		LinearLayout llMedia;
		@BindView(R.id.tv_media_label)
		AppCompatTextView tvMediaLabel;
		@BindView(R.id.tv_no_media)
		AppCompatTextView tvNoMedia;
		@BindView(R.id.iv_add_media)
		AppCompatImageView ivAddMedia;
		@BindView(R.id.rv_media_swipe)
		DragListView rvMediaSwipe;
		@BindView(R.id.cb_appliance)
		AppCompatCheckBox cbAppliance;

		ApplianceViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			setupUI();
		}

		/**
		 * Runs once per holder at creation. Because holders are recycled, these visibilities hold
		 * for every row the holder shows later.
		 */
		private void setupUI() {
			if (isPreAddedMediaFlow) {
				cbAppliance.setVisibility(View.VISIBLE);
				ivMenu.setVisibility(View.GONE);
				ivAddMedia.setVisibility(View.GONE);
			} else {
				cbAppliance.setVisibility(View.GONE);
				ivMenu.setVisibility(View.VISIBLE);
				ivAddMedia.setVisibility(View.VISIBLE);
			}
			tvMediaLabel.setText(dataTypeUtil.getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.ImageVideo));
		}

		@OnClick(R.id.iv_menu)
		public void onViewClicked() {
			if (listener != null) {
				listener.onMenuClick(getAdapterPosition(), ivMenu);
			}
		}

		@OnClick(R.id.iv_add_media)
		public void onAddMediaClicked() {
			if (listener != null) {
				listener.onAddMediaClick(getAdapterPosition());
			}
		}

		public void setDataToView(Pair<Section_Item_Appliances, List<Section_Item_Appliances_Media>> mData) {
			// A null pair or a null appliance leaves the row exactly as its previous binding left
			// it.
			if (mData != null && mData.first != null) {
				if (mData.first.getAppliance_name() != null) {
					tvApplianceTitle.setText(mData.first.getAppliance_name());
				} else {
					// Missing values are set to blank rather than skipped, so a recycled row never
					// shows the previous appliance's text.
					tvApplianceTitle.setText("");
				}

				if (mData.first.getAppliance_title() != null) {
					tvApplianceType.setText(mData.first.getAppliance_title());
				} else {
					tvApplianceType.setText("");
				}


				if (mData.first.getBrand_name() != null) {
					tvBrandType.setText(mData.first.getBrand_name());
				} else {
					tvBrandType.setText("");
				}
				if (mData.first.getModel() != null) {
					tvModelNumber.setText(mData.first.getModel());
				} else {
					tvModelNumber.setText("");
				}
				// Serial number and age also treat an empty string as missing. Both paths end in
				// blank text.
				if (mData.first.getSerial_number() != null && !mData.first.getSerial_number().isEmpty()) {
					tvSerialNumber.setText(mData.first.getSerial_number());
				} else {
					tvSerialNumber.setText("");
				}

				if (mData.first.getAge() != null && !mData.first.getAge().isEmpty()) {
					tvAge.setText(mData.first.getAge());
				} else {
					tvAge.setText("");
				}
				// The selection is restored from the model on every bind, which keeps a recycled
				// checkbox in step with its appliance.
				cbAppliance.setChecked(mData.first.isSelected());
				// This cast requires the pair's media list to be an ArrayList. Any other List type
				// throws ClassCastException, which onBindViewHolder catches.
				ArrayList<Section_Item_Appliances_Media> sectionItemAppliancesMediaArrayList = (ArrayList<Section_Item_Appliances_Media>) mData.second;
				ArrayList<MediaModel> mediaList = new ArrayList<>(prepareMediaList(sectionItemAppliancesMediaArrayList));
				// mediaList has the same size as the source list, because prepareMediaList maps
				// the records one to one.
				if (!sectionItemAppliancesMediaArrayList.isEmpty()) {
					tvNoMedia.setVisibility(View.GONE);
					rvMediaSwipe.setVisibility(View.VISIBLE);
					initMediaChildLayoutManager(mediaList);
				} else {
					tvNoMedia.setVisibility(View.VISIBLE);
					rvMediaSwipe.setVisibility(View.GONE);
				}
			}
		}

		/**
		 * Builds one MediaModel per stored media record, keeping the same order.
		 */
		private ArrayList<MediaModel> prepareMediaList(ArrayList<Section_Item_Appliances_Media> sectionItemAppliancesMediaArrayList) {
			ArrayList<MediaModel> mediaModels = new ArrayList<>();
			for (Section_Item_Appliances_Media sectionItemApplianceMedia : sectionItemAppliancesMediaArrayList) {
				MediaModel mediaModel = new MediaModel();
				mediaModel.setMediaType(sectionItemApplianceMedia.getMedia_type());
				mediaModel.setMedia_url(sectionItemApplianceMedia.getMedia_url());
				mediaModel.setMedia_thumbnail_url(sectionItemApplianceMedia.getMedia_thumbnail_url());
				mediaModel.setLabel(sectionItemApplianceMedia.getLabel());
				mediaModel.setLocation(sectionItemApplianceMedia.getLocation());
				// Media without a server id that still needs uploading counts as not uploaded
				boolean isUploaded = sectionItemApplianceMedia.getSection_item_appliances_media_id() > 0 || !sectionItemApplianceMedia.getUpload_required().equals(1);
				mediaModel.setIsUploaded(isUploaded);
				mediaModels.add(mediaModel);
			}
			return mediaModels;
		}

		private void initMediaChildLayoutManager(ArrayList<MediaModel> mMediaList) {
			// Each item's list index becomes its long id, so the ids run 0 to n-1 and are
			// reassigned on every bind.
			final ArrayList<androidx.core.util.Pair<Long, MediaModel>> itemsMedia = new ArrayList<>();
			for (int i = 0; i < mMediaList.size(); i++) {
				itemsMedia.add(new androidx.core.util.Pair<>((long) i, mMediaList.get(i)));
			}
			// The layout manager and drag settings are applied only while the list has no adapter,
			// that is, on the first bind of this holder. Later binds keep them.
			if (rvMediaSwipe.getAdapter() == null) {
				rvMediaSwipe.setLayoutManager(new LinearLayoutManager(Globals.getContext(), LinearLayoutManager.HORIZONTAL, false));
				rvMediaSwipe.setCanDragHorizontally(true);
				rvMediaSwipe.setDragEnabled(false);
			}
			// A new adapter is created and set on every bind, replacing the media of whichever row
			// this holder showed before.
			DraggableMediaItemAdapter mediaItemAdapter = new DraggableMediaItemAdapter(Globals.getContext(),
					this, true, false,
					false, R.id.rl_header, true, false);
			mediaItemAdapter.setOnItemClickListener(this);
			rvMediaSwipe.setAdapter(mediaItemAdapter, false);
			mediaItemAdapter.doRefresh(itemsMedia);
			// The callbacks are empty, and dragging is disabled above, so no reorder is ever
			// applied to the data.
			rvMediaSwipe.setDragListListener(new DragListView.DragListListener() {
				@Override
				public void onItemDragStarted(int position) {
				}

				@Override
				public void onItemDragging(int itemPosition, float x, float y) {
				}

				@Override
				public void onItemDragEnded(int fromPosition, int toPosition) {
				}
			});
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int mediaPosition, long id) {
			if (listener != null) {
				listener.onMediaClick(getAdapterPosition(), mediaPosition);
			}
		}

		@Override
		public void onDeleteItemClick(int mediaPosition) {
			if (listener != null) {
				listener.onDeleteMediaClick(getAdapterPosition(), mediaPosition);
			}
		}

		@OnClick(R.id.cb_appliance)
		public void onCheckBoxClick() {
			// Ignores clicks while the row has no position (-1), for example during removal, where
			// indexing the list would fail.
			if (getAdapterPosition() == RecyclerView.NO_POSITION) {
				return;
			}
			// The checkbox state is written into the model so the next setDataToView restores it.
			// The listener is notified only after this update, so it sees the new selection.
			if (cbAppliance.isChecked()) {
				if (applianceList != null && !applianceList.isEmpty() && applianceList.get(getAdapterPosition()).first != null) {
					applianceList.get(getAdapterPosition()).first.setIsSelected(true);
				}
			} else {
				if (applianceList != null && !applianceList.isEmpty() && applianceList.get(getAdapterPosition()).first != null) {
					applianceList.get(getAdapterPosition()).first.setIsSelected(false);
				}
			}
			if (listener != null) {
				listener.onCheckboxClick();
			}
		}
	}
}
