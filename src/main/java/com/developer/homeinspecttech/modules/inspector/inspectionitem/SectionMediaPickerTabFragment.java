/*
 * Shows one tab of the section media picker: a three-column grid of section and comment media with
 * full-width headers, or a no-data message when nothing matches. The lists arrive by a sticky bus
 * event after the view is created and the fragment registers. The tab type read from the arguments
 * picks the first or second list of the pair. Each load or setupData call rebuilds the shown list
 * from the main list by visibility and the used or unused flag, then hands it to the adapter.
 * Registration runs from onCreateView to onDestroyView, so events arrive only while the view
 * exists.
 */
package com.developer.homeinspecttech.modules.inspector.inspectionitem;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.constant.EnumConstant;
import com.developer.homeinspecttech.model.eventbus.SectionMediaStorageEvent;
import com.developer.homeinspecttech.model.inspectionitem.SectionHeaderViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaStorageViewModel;
import com.developer.homeinspecttech.model.inspectionitem.SectionMediaViewModel;
import com.developer.homeinspecttech.utility.DataTypeUtil;

import java.util.ArrayList;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SectionMediaPickerTabFragment extends Fragment {

    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.tv_msg_no_data)
    AppCompatTextView tvMsgNoData;

    private Context mContext;
    private SectionMediaPickerAdapter mAdapter;

    /**
     * Full list for this tab, replaced on each event; filtering builds new lists and leaves this
     * one as it is.
     */
    public List<SectionMediaStorageViewModel> mainSectionMediaStorageList;
    /**
     * Holds the same model objects as the main list and is passed to the adapter by reference, so
     * selection toggled in the grid lands on the main list's models.
     */
    public List<SectionMediaStorageViewModel> filterSectionMediaStorageList;
    /**
     * Both false by default, which shows every visible item; if both are true, the used filter
     * wins because it is checked first.
     */
    private boolean isShowUsedMedia, isShowUnusedMedia;
    private EnumConstant.SectionMediaStorageTabType sectionMediaStorageTabType;

    public SectionMediaPickerTabFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the tab type as a serializable argument so it survives recreation; onCreate reads it
     * back.
     */
    public static SectionMediaPickerTabFragment newInstance(EnumConstant.SectionMediaStorageTabType sectionMediaStorageTabType) {
        SectionMediaPickerTabFragment fragment = new SectionMediaPickerTabFragment();
        Bundle args = new Bundle();
        args.putSerializable("SectionMediaStorageTabType",sectionMediaStorageTabType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the adapter and grid layout manager, and cleared again in onDetach.
        mContext = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (getArguments() != null) {
            // Without arguments the type stays null, which loadContent treats like the
            // all-sections tab.
            sectionMediaStorageTabType =  (EnumConstant.SectionMediaStorageTabType) getArguments().getSerializable("SectionMediaStorageTabType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_section_media_picker_tab, container, false);

        ButterKnife.bind(this, v);

        // Registering after the views are bound matters: a main-thread sticky subscriber gets the
        // stored event during registration, and loadContent then needs rvMedia and tvMsgNoData.
        EventBus.getDefault().register(this);

        init();

        return v;
    }

    private void init() {
        // The no-data message embeds the template's section heading in lower case.
        tvMsgNoData.setText(getString(R.string.text_no_section_media_found , DataTypeUtil.getInstance().getDynamicTemplateText(EnumConstant.TemplateHeadingEnum.Section).toLowerCase()));
    }

   /**
    * Sticky, so the event posted before this tab existed is still delivered; main-thread mode lets
    * the handler touch views.
    */
   @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final SectionMediaStorageEvent event){
            loadContent(event.getPair());
    }

    private void loadContent(Pair<List<SectionMediaStorageViewModel>, List<SectionMediaStorageViewModel>> sectionMediaStoragePair) {
        // The current-section tab takes the pair's first list; any other type, null included,
        // takes the second.
        if(sectionMediaStorageTabType == EnumConstant.SectionMediaStorageTabType.currentSectionMediaStorage) {
            mainSectionMediaStorageList = sectionMediaStoragePair.first;
        }else{
            mainSectionMediaStorageList = sectionMediaStoragePair.second;
        }
        // Reapplies the flags already stored, so a new event keeps the user's used or unused
        // choice.
        setupData(isShowUsedMedia,isShowUnusedMedia);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Starts from visible items only. Used mode keeps section media with a used count above zero,
     * unused mode keeps those at zero or below, and both modes keep comment headers and comment
     * media. Example: visible [section header, used A, unused B, comment header, comment C] in
     * used mode gives [section header, A, comment header, C].
     */
    private void filterListAndRefreshAdapter() {

        // APPLY VISIBLE CHECK ON MAIN LIST
        filterSectionMediaStorageList = StreamSupport.stream(mainSectionMediaStorageList).filter(SectionMediaStorageViewModel::isVisible).collect(Collectors.toList());

        if (isShowUsedMedia) {

            List<SectionMediaStorageViewModel> secBindingAdapterList = new ArrayList<>();

            for(SectionMediaStorageViewModel bindingAdapter: filterSectionMediaStorageList){
                if(bindingAdapter.getCellIdentifier()== SectionMediaStorageViewModel.cellType.Header){
                    if(!((SectionHeaderViewModel) bindingAdapter).isCommentHeader()){
                        // Scans the whole filtered list, not only the items after this header, so
                        // the section header is kept when any used section media exists anywhere
                        // in it.
                        Optional<SectionMediaStorageViewModel> optional = StreamSupport.stream(filterSectionMediaStorageList).filter(secAdapter -> {
                            if(secAdapter.getCellIdentifier()== SectionMediaStorageViewModel.cellType.NormalImage) {
                                SectionMediaViewModel secImgViewModel = ((SectionMediaViewModel)secAdapter);
                                if(secImgViewModel.getSectionMedia()!=null && secImgViewModel.getSectionMedia().getUsed_count()>0){
                                    return true;
                                }
                            }
                            return false;
                        }).findFirst();

                        if(optional.isPresent()){
                            secBindingAdapterList.add(bindingAdapter);
                        }
                    }else{
                        secBindingAdapterList.add(bindingAdapter);
                    }
                }else if(bindingAdapter.getCellIdentifier()== SectionMediaStorageViewModel.cellType.NormalImage){
                    SectionMediaViewModel secImgViewModel = ((SectionMediaViewModel)bindingAdapter);
                    if(secImgViewModel!=null) {
                        //KEEP USED SECTION MEDIA AND ALL COMMENT MEDIA IN THE DISPLAY LIST
                        if(secImgViewModel.getSectionMedia()!=null && secImgViewModel.getSectionMedia().getUsed_count()>0){
                            secBindingAdapterList.add(bindingAdapter);
                        }
                        else if(secImgViewModel!=null && secImgViewModel.getItemCommentMedia()!=null) {
                            secBindingAdapterList.add(bindingAdapter);
                        }
                    }
                }
            }

            filterSectionMediaStorageList = secBindingAdapterList;
        } else if (isShowUnusedMedia) {

            List<SectionMediaStorageViewModel> secBindingAdapterList = new ArrayList<>();

            for(SectionMediaStorageViewModel bindingAdapter: filterSectionMediaStorageList){
                if(bindingAdapter.getCellIdentifier()== SectionMediaStorageViewModel.cellType.Header){
                    if(!((SectionHeaderViewModel) bindingAdapter).isCommentHeader()){
                        Optional<SectionMediaStorageViewModel> optional = StreamSupport.stream(filterSectionMediaStorageList).filter(secAdapter -> {
                            if(secAdapter.getCellIdentifier()== SectionMediaStorageViewModel.cellType.NormalImage) {
                                SectionMediaViewModel secImgViewModel = ((SectionMediaViewModel)secAdapter);
                                // Same as the used branch with the count test reversed: a count of
                                // zero or below means unused.
                                if(secImgViewModel.getSectionMedia()!=null && secImgViewModel.getSectionMedia().getUsed_count()<=0){
                                    return true;
                                }
                            }
                            return false;
                        }).findFirst();
                        if(optional.isPresent()){
                            secBindingAdapterList.add(bindingAdapter);
                        }
                    }else{
                        secBindingAdapterList.add(bindingAdapter);
                    }
                }else if(bindingAdapter.getCellIdentifier()== SectionMediaStorageViewModel.cellType.NormalImage){
                    SectionMediaViewModel secImgViewModel = ((SectionMediaViewModel)bindingAdapter);
                    if(secImgViewModel!=null) {

                        if(secImgViewModel.getSectionMedia()!=null && secImgViewModel.getSectionMedia().getUsed_count()<=0){
                            secBindingAdapterList.add(bindingAdapter);
                        }
                        else if(secImgViewModel!=null && secImgViewModel.getItemCommentMedia()!=null){
                            secBindingAdapterList.add(bindingAdapter);
                        }
                    }
                }
            }
            filterSectionMediaStorageList = secBindingAdapterList;
        }

        // Every filter path ends here, so the empty message and the grid follow the newest list.
        setAdapter();
    }

    //SETUP ADAPTER
    public void setAdapter() {
        // Does nothing while the grid view is unbound, so nothing is shown until the view exists.
        if (rvMedia == null) return;

        handleEmptyList();

        // The adapter is created once and reused; later calls only swap its list.
        if (mAdapter == null) {
            mAdapter = new SectionMediaPickerAdapter(mContext);
        }

        // The layout manager and adapter are attached only the first time, so refiltering does not
        // rebuild the grid.
        if (rvMedia.getAdapter() == null) {
            rvMedia.setHasFixedSize(false);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Header rows span all three columns and sit on their own line; media tiles
                    // take one column each, giving three per row.
                    if (mAdapter.getItemViewType(position) == SectionMediaStorageViewModel.cellType.Header.ordinal()) {
                        return 3;
                    } else {
                        return 1;
                    }
                }
            });
            rvMedia.setLayoutManager(manager);
            rvMedia.setAdapter(mAdapter);
            rvMedia.setFocusable(false);
            rvMedia.setNestedScrollingEnabled(false);
        }
        // Refreshes on every call, even with an empty list, so old tiles are cleared while the
        // empty message shows.
        mAdapter.doRefresh(filterSectionMediaStorageList);
    }

    public void handleEmptyList() {
        // A null or empty list hides the grid and shows the no-data message; otherwise the
        // reverse.
        if (filterSectionMediaStorageList == null || filterSectionMediaStorageList.isEmpty()) {
            rvMedia.setVisibility(View.GONE);
            tvMsgNoData.setVisibility(View.VISIBLE);
            return;
        } else {
            tvMsgNoData.setVisibility(View.GONE);
            rvMedia.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreateView; without it the next onCreateView would
        // register the same subscriber twice, which the bus rejects by throwing.
        EventBus.getDefault().unregister(this);

        super.onDestroyView();
    }

    /**
     * Called by the host to change the filter: true first shows used media, true second shows
     * unused media, both false shows everything visible. It stores both flags before filtering, so
     * later events reuse them.
     */
    public void setupData(boolean isShowUsedMedia, boolean isShowUnusedMedia) {

        this.isShowUnusedMedia = isShowUnusedMedia;
        this.isShowUsedMedia = isShowUsedMedia;

        filterListAndRefreshAdapter();
    }
}
