/*
 * Bundles a material option with its list of info-link records so both travel as one Serializable
 * object. Callers fill it through setters after the implicit no-argument constructor.
 */
package com.developer.homeinspecttech.model.viewmodel;

import com.developer.homeinspecttech.dao.db.Material_Info_Links;
import com.developer.homeinspecttech.dao.db.Material_Options;

import java.io.Serializable;
import java.util.List;

public class MaterialOptionsViewModel implements Serializable {
    private Material_Options materialOptions;
    private List<Material_Info_Links> materialInfoLinkList;

    public Material_Options getMaterialOptions() {
        return materialOptions;
    }

    public void setMaterialOptions(Material_Options materialOptions) {
        this.materialOptions = materialOptions;
    }

    public List<Material_Info_Links> getMaterialInfoLinkList() {
        return materialInfoLinkList;
    }

    /**
     * Stores the given list reference as is, so later changes made by the caller show through
     * getMaterialInfoLinkList.
     */
    public void setMaterialInfoLinkList(List<Material_Info_Links> materialInfoLinkList) {
        this.materialInfoLinkList = materialInfoLinkList;
    }
}
