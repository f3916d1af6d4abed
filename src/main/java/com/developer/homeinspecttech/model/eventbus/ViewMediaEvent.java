/*
 * Event carrying a list of comment media view models and a position within it, plus a flag for
 * whether it came from the all-media view.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.model.viewmodel.ItemCommentMediaViewModel;

import java.util.List;

public class ViewMediaEvent {

    private final List<ItemCommentMediaViewModel> list;

    private final int position;

    /**
     * Not final so the two-argument constructor can leave it at its default false; only the
     * three-argument constructor sets it.
     */
    private boolean isFromAllMediaView;

    public ViewMediaEvent(final List<ItemCommentMediaViewModel> list, final int position) {
        this.list = list;
        this.position = position;
    }

    public ViewMediaEvent(final List<ItemCommentMediaViewModel> list, final int position, final boolean isFromAllMediaView) {
        this.list = list;
        this.position = position;
        this.isFromAllMediaView = isFromAllMediaView;
    }

    public int getPosition() {
        return position;
    }

    public List<ItemCommentMediaViewModel> getList() {
        return list;
    }

    public boolean isFromAllMediaView() {
        return isFromAllMediaView;
    }
}
