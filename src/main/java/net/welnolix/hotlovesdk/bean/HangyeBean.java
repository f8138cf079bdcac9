/*
 * Holds one industry and its list of occupations for the industry picker, which shows the industry
 * name.
 */
package net.welnolix.hotlovesdk.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * An industry and its occupations (hangye.json). Two beans of one industry are equal.
 */
public class HangyeBean implements IPickerViewData {
    public String industry;
    public List<OccupationBean> occupation = new ArrayList<>();

    public HangyeBean(String industry) {
        this.industry = industry;
    }

    @Override
    public String getPickerViewText() {
        return industry;
    }

    @Override
    public boolean equals(Object other) {
        // Only the industry name counts, so beans with different occupation lists still compare
        // equal, and hashCode uses the same name to match.
        return other instanceof HangyeBean && industry != null && industry.equals(((HangyeBean) other).industry);
    }

    @Override
    public int hashCode() {
        return industry == null ? 0 : industry.hashCode();
    }

    public static class OccupationBean {
        public String name;
    }
}
