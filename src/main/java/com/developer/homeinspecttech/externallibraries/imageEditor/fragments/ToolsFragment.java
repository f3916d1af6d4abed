package com.developer.homeinspecttech.externallibraries.imageEditor.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.arellomobile.mvp.presenter.InjectPresenter;
import com.developer.homeinspecttech.R;
import com.developer.homeinspecttech.externallibraries.imageEditor.adapters.ToolsAdapter;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.ImageEditorView;
import com.developer.homeinspecttech.externallibraries.imageEditor.core.enums.EditorTool;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Text;
import com.developer.homeinspecttech.externallibraries.imageEditor.models.Tool;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.presenters.fragment.ToolsPresenter;
import com.developer.homeinspecttech.externallibraries.imageEditor.presentation.views.fragment.ToolsView;

import java.util.List;

/**
 * The editor's tools bar: arrow sticker, free drawing, text and crop, as EditorModule lists them.
 * A tool sets what a touch on the image does; text asks for the words first, crop applies the
 * edits and saves the image so the editor opens the crop screen on it. The selected color is kept
 * under "color_code" in the "ImageEditor" preferences, where the stickers presenter reads it.
 */
public class ToolsFragment extends MvpAppCompatFragment implements ToolsView {

    private static final String ARG_SELECTED_COLOR = "selected_color";

    @InjectPresenter
    ToolsPresenter mToolsPresenter;

    private RecyclerView mToolsRecyclerView;
    private ToolsAdapter mToolsAdapter;
    private List<Tool> mTools;
    /**
     * The tool to show as selected once the tools arrive; -1 for none.
     */
    private int mSelectedPosition = -1;
    private int mColor = Color.RED;

    public ToolsFragment() {
    }

    /**
     * selectedColor is a color string such as "#FF0000".
     */
    public ToolsFragment(String selectedColor) {
        final Bundle args = new Bundle();
        args.putString(ARG_SELECTED_COLOR, selectedColor);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().getString(ARG_SELECTED_COLOR) != null) {
            setSelectedColor(getArguments().getString(ARG_SELECTED_COLOR));
            mColor = Color.parseColor(getArguments().getString(ARG_SELECTED_COLOR));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_tools, container, false);
        mToolsRecyclerView = view.findViewById(R.id.recycler_view_tools);
        mToolsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        if (mToolsAdapter != null) {
            mToolsRecyclerView.setAdapter(mToolsAdapter);
        }
        return view;
    }

    @Override
    public void setupTools(List<Tool> list) {
        mTools = list;
        mToolsAdapter = new ToolsAdapter(list);
        mToolsAdapter.pos = mSelectedPosition;
        mToolsAdapter.setOnToolsClickListener(this::onToolClick);
        if (mToolsRecyclerView != null) {
            mToolsRecyclerView.setAdapter(mToolsAdapter);
        }
    }

    /**
     * Selects the arrow tool, the first one, as if it were tapped.
     */
    public void onArrowClick() {
        mSelectedPosition = 0;
        if (mToolsAdapter != null) {
            mToolsAdapter.pos = 0;
            mToolsAdapter.notifyDataSetChanged();
        }
        getEditorView().changeTool(EditorTool.STICKER);
    }

    private void onToolClick(int position) {
        mSelectedPosition = position;
        final int title = mTools.get(position).getTitle();
        final ImageEditorView editorView = getEditorView();
        if (title == R.string.tool_arrow) {
            editorView.changeTool(EditorTool.STICKER);
        } else if (title == R.string.tool_draw) {
            editorView.changeTool(EditorTool.DRAWING);
        } else if (title == R.string.tool_text) {
            editorView.changeTool(EditorTool.TEXT);
            showAddTextDialog();
        } else if (title == R.string.tool_crop) {
            editorView.changeTool(EditorTool.NONE);
            editorView.saveAppliedImage();
        }
    }

    private void showAddTextDialog() {
        final Context context = requireContext();
        final EditText editText = new EditText(context);
        editText.setHint(R.string.text_enter_text);
        new AlertDialog.Builder(context, R.style.AlertDialog)
                .setTitle(R.string.tool_text)
                .setView(editText)
                .setPositiveButton(R.string.text_ok, (dialog, which) -> {
                    final String text = editText.getText().toString().trim();
                    if (!text.isEmpty()) {
                        getEditorView().addText(new Text(text, mColor, Typeface.DEFAULT_BOLD));
                    }
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Bakes the edits made so far into the image and keeps tool as the current one.
     */
    public void applyChanges(EditorTool tool) {
        final ImageEditorView editorView = getEditorView();
        editorView.applyChanges(true);
        editorView.changeTool(tool);
    }

    public void applyChanges() {
        applyChanges(getEditorView().getCurrentTool());
    }

    /**
     * The color new text is written in.
     */
    public void changeColor(int color) {
        mColor = color;
    }

    public void setSelectedColor(String selectedColor) {
        requireContext().getSharedPreferences("ImageEditor", Context.MODE_PRIVATE)
                .edit()
                .putString("color_code", selectedColor)
                .apply();
    }

    private ImageEditorView getEditorView() {
        return requireActivity().findViewById(R.id.image_editor_view);
    }
}
