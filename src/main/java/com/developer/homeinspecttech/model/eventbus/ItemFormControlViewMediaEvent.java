/*
 * Carries a media list and a position in it, both fixed when the object is built.
 */
package com.developer.homeinspecttech.model.eventbus;

import com.developer.homeinspecttech.model.viewmodel.ItemFormControlsMediaViewModel;

import java.util.List;

public class ItemFormControlViewMediaEvent {

    private final List<ItemFormControlsMediaViewModel> list;
    private final int position;

    /**
     * Position comes first and the list second, the reverse of the field order; the position is
     * not checked against the list size.
     */
    public ItemFormControlViewMediaEvent(int position, List<ItemFormControlsMediaViewModel> list) {
        this.list = list;
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public List<ItemFormControlsMediaViewModel> getList() {
        return list;
    }
}
