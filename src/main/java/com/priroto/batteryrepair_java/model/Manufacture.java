/*
 * Groups a year name with its list of makes and their models.
 */
package com.priroto.batteryrepair_java.model;

import java.util.ArrayList;

public class Manufacture {
    public String yearname;
    public ArrayList<MakedataModel> model = new ArrayList<>();

}
