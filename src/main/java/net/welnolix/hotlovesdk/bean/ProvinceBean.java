/*
 * Holds one province for the picker, which shows its name; id, description and others are stored
 * but have no getters here.
 */
package net.welnolix.hotlovesdk.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * A province as the city picker lists it. Two beans of one name are equal.
 */
public class ProvinceBean implements IPickerViewData {
    private final long id;
    private final String name;
    private final String description;
    private final String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        // Equality and hashCode use the name alone, so two provinces of one name but different ids
        // compare equal.
        return other instanceof ProvinceBean && name != null && name.equals(((ProvinceBean) other).name);
    }

    @Override
    public int hashCode() {
        return name == null ? 0 : name.hashCode();
    }
}
