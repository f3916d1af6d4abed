/*
 * Builds the transparency panel for one paint. newInstance wraps the paint in a ParcelablePaint
 * under the "paint" argument, the presenter is made from those same arguments, and the seek bar
 * starts at the paint's current alpha shown as a percent. Only moves made by the user reach the
 * presenter, which answers through onTransparencyChanged with the label text; that callback also
 * redraws the image editor view so the new alpha appears. The close icon calls
 * EditorActivity.closeSeekBar, so the host activity must be an EditorActivity or the cast fails.
 */
package com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.ParcelablePaint;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.IntensityView;
import com.developer.homeinspecttech.externallibraries.imageEditor.ui.activities.EditorActivity;

/**
 * The transparency bar of the selected sticker or text, shown in the editor's seek bar container.
 * The bar runs 0 to 100 percent; the presenter sets the alpha of the item's own paint, so the
 * editor shows the change once redrawn.
 */
public class TransparencyFragment extends MvpAppCompatFragment implements IntensityView {

    @InjectPresenter
    TransparencyPresenter mTransparencyPresenter;

    private TextView mValueTextView;

    public static TransparencyFragment newInstance(Paint paint) {
        final Bundle args = new Bundle();
        args.putParcelable("paint", new ParcelablePaint(paint));
        final TransparencyFragment fragment = new TransparencyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @ProvidePresenter
    TransparencyPresenter provideTransparencyPresenter() {
        // The presenter gets the same Bundle that newInstance filled, so it sees the paint under
        // the "paint" key.
        return new TransparencyPresenter(getArguments());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_transparency, container, false);
        mValueTextView = view.findViewById(R.id.tv_transparency_value);
        final SeekBar seekBar = view.findViewById(R.id.seek_bar_transparency);
        // With a max of 100, progress is read directly as a percent, matching the label and the
        // conversion below.
        seekBar.setMax(100);
        final ParcelablePaint paint = requireArguments().getParcelable("paint");
        // With no paint in the arguments, the bar stays at its default and the label keeps its
        // layout text.
        if (paint != null) {
            // Alpha 0-255 shown as a percent, e.g. 128 gives 50.
            final int progress = Math.round(paint.getPaint().getAlpha() / 2.55f);
            seekBar.setProgress(progress);
            mValueTextView.setText(progress + "%");
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                // The fromUser check skips the setProgress call above, so the starting value is
                // not sent back to the presenter as a change.
                if (fromUser) {
                    mTransparencyPresenter.progressChanged(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
        view.findViewById(R.id.iv_close_transparency).setOnClickListener(v -> ((EditorActivity) requireActivity()).closeSeekBar());
        return view;
    }

    @Override
    public void onTransparencyChanged(String value) {
        mValueTextView.setText(value);
        // The editor view is looked up in the host activity on each change; if the layout has
        // none, only the label changes.
        final View editorView = requireActivity().findViewById(R.id.image_editor_view);
        if (editorView != null) {
            editorView.invalidate();
        }
    }
}
