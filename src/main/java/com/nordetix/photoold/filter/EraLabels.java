/*
 * Maps an era index to a label such as "1980" and exposes all labels as a list in index order.
 */
package com.nordetix.photoold.filter;

import java.util.Arrays;
import java.util.List;

public class EraLabels {

    private static String[] eraNames = {
            "now",
            "1990",
            "1980",
            "1960",
            "1940",
            "unknown",
            "setting"
    };

    /**
     * Fixed-size list view backed by eraNames.
     */
    private static List<String> eraNameList = Arrays.asList(eraNames);

    /**
     * An index at or past the end, such as 7, falls back to eraNames[0], "now".
     */
    public static String getEraName(int type) {
        String eraName = eraNames[0];
        if (type < eraNames.length) {
            eraName = eraNames[type];
        }
        return eraName;
    }

    public static List<String> getEraNameList() {
        return eraNameList;
    }

}
