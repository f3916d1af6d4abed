/*
 * Pairs one material option with one material item comment record in a Serializable holder.
 * Callers fill it through setters after the implicit no-argument constructor.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Material_Item_Comment_Master;
import com.developer.homeinspecttech.dao.db.Material_Options;

import java.io.Serializable;

public class MaterialOptionWithAssociateItemCommentViewModel implements Serializable {
    private Material_Options materialOptions;
    /**
     * Both fields start null, so readers should expect null until both setters have run.
     */
    private Material_Item_Comment_Master materialItemCommentMaster;

    public Material_Options getMaterialOptions() {
        return materialOptions;
    }

    public void setMaterialOptions(Material_Options materialOptions) {
        this.materialOptions = materialOptions;
    }

    public Material_Item_Comment_Master getMaterialItemCommentMaster() {
        return materialItemCommentMaster;
    }

    public void setMaterialItemCommentMaster(Material_Item_Comment_Master materialItemCommentMaster) {
        this.materialItemCommentMaster = materialItemCommentMaster;
    }
}
