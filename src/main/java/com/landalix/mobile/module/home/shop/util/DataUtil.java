/*
 * Answers the add-to-cart screen's questions about a product's SKUs and sets the states of its
 * size and colour grids. Each look-up first narrows the SKU list by size, by colour or by both,
 * then reads stock, price, id, image or weight from the result. The id, image and weight look-ups
 * by size or by colour take the first SKU with stock. The colour lists by size and size lists by
 * colour feed setSizeOrColorListStates. When nothing matches, ids and image URLs come back null
 * and stock, prices and weights come back 0.
 */
package com.landalix.mobile.module.home.shop.util;

import com.landalix.mobile.module.home.shop.bean.Bean;
import com.landalix.mobile.module.home.shop.bean.SkuItme;

import java.util.ArrayList;
import java.util.List;

/**
 * SKU look-ups of the add-to-cart screen. The state setters change the given list in place (the
 * grids' adapters hold it) and return it. States: "0" chosen, "1" selectable, "2" not available.
 * A size or colour counts as available with another choice when such a SKU has stock.
 */
public class DataUtil {

    /**
     * Only static methods; the private constructor keeps the class from being instantiated.
     */
    private DataUtil() {
    }

    // ---- grid states ----

    public static List<Bean> clearAdapterStates(List<Bean> list) {
        // Resets every item to selectable, including items that were not available.
        for (Bean bean : list) {
            bean.setStates("1");
        }
        return list;
    }

    /** Marks the item named sel as chosen. */
    public static List<Bean> setAdapterStates(List<Bean> list, String sel) {
        for (Bean bean : list) {
            // A null name never matches; several items with the same name would all become chosen,
            // and items that don't match keep their old state.
            if (bean.getName() != null && bean.getName().equals(sel)) {
                bean.setStates("0");
            }
        }
        return list;
    }

    /** Gives the item at pos the state; when that is "0", the item chosen before becomes "1". */
    public static List<Bean> updateAdapterStates(List<Bean> list, String state, int pos) {
        for (int i = 0; i < list.size(); i++) {
            if (i == pos) {
                list.get(i).setStates(state);
            } else if ("0".equals(state) && "0".equals(list.get(i).getStates())) {
                list.get(i).setStates("1");
            }
        }
        return list;
    }

    /** sel chosen, the names in avail selectable, the rest not available. */
    public static List<Bean> setSizeOrColorListStates(List<Bean> list, List<String> avail, String sel) {
        for (Bean bean : list) {
            if (bean.getName() != null && bean.getName().equals(sel)) {
                bean.setStates("0");
            } else if (avail.contains(bean.getName())) {
                bean.setStates("1");
            } else {
                bean.setStates("2");
            }
        }
        return list;
    }

    // ---- the whole product ----

    public static int getAllStock(List<SkuItme> list) {
        int stock = 0;
        for (SkuItme item : list) {
            // Plain int sum; an empty list gives 0.
            stock += item.getSkuStock();
        }
        return stock;
    }

    /** The lowest SKU price. */
    public static double getPrice(List<SkuItme> list) {
        return minPrice(list);
    }

    // ---- by size ----

    public static int getSizeAllStock(List<SkuItme> list, String size) {
        return getAllStock(bySize(list, size));
    }

    public static String getSizeAttrId(List<SkuItme> list, String size) {
        // first() prefers a SKU with stock, so the size's id, image and weight all come from that
        // same SKU.
        SkuItme item = first(bySize(list, size));
        return item == null ? null : item.getId();
    }

    public static String getSizeImg(List<SkuItme> list, String size) {
        SkuItme item = first(bySize(list, size));
        return item == null ? null : item.getSkuIamgeUrl();
    }

    public static double getSizeWeight(List<SkuItme> list, String size) {
        SkuItme item = first(bySize(list, size));
        return item == null ? 0 : item.getWeight();
    }

    /** The price of the SKU attrId, else the lowest price of the size. */
    public static double getSizeAllStockPrice(List<SkuItme> list, String size, String attrId) {
        for (SkuItme item : bySize(list, size)) {
            // attrId is matched only within the size. An id from another size, or a null id, falls
            // through to the size's lowest price, which is 0 when the size has no SKU.
            if (item.getId() != null && item.getId().equals(attrId)) {
                return item.getPrice();
            }
        }
        return minPrice(bySize(list, size));
    }

    /** The colours that have stock in the size. */
    public static List<String> getColorListBySize(List<SkuItme> list, String size) {
        List<String> colors = new ArrayList<>();
        for (SkuItme item : bySize(list, size)) {
            // Skips SKUs with no stock and keeps each colour once, in list order; a null colour is
            // added at most once.
            if (item.getSkuStock() > 0 && !colors.contains(item.getSkuColor())) {
                colors.add(item.getSkuColor());
            }
        }
        return colors;
    }

    // ---- by colour ----

    /** The sizes that have stock in the colour. */
    public static List<String> getSizeListByColor(List<SkuItme> list, String color) {
        List<String> sizes = new ArrayList<>();
        for (SkuItme item : byColor(list, color)) {
            // Same rule as for colours: in-stock SKUs only, each size once, in list order.
            if (item.getSkuStock() > 0 && !sizes.contains(item.getSkuSize())) {
                sizes.add(item.getSkuSize());
            }
        }
        return sizes;
    }

    public static int getColorAllStock(List<SkuItme> list, String color) {
        return getAllStock(byColor(list, color));
    }

    public static String getColorAttrId(List<SkuItme> list, String color) {
        SkuItme item = first(byColor(list, color));
        return item == null ? null : item.getId();
    }

    public static String getColorImg(List<SkuItme> list, String color) {
        SkuItme item = first(byColor(list, color));
        return item == null ? null : item.getSkuIamgeUrl();
    }

    public static double getColorWeight(List<SkuItme> list, String color) {
        SkuItme item = first(byColor(list, color));
        return item == null ? 0 : item.getWeight();
    }

    /** The lowest price of the colour. */
    public static double getColorAllStockPrice(List<SkuItme> list, String color) {
        return minPrice(byColor(list, color));
    }

    // ---- one SKU ----

    public static int getStockByColorAndSize(List<SkuItme> list, String color, String size) {
        SkuItme item = sku(list, color, size);
        return item == null ? 0 : item.getSkuStock();
    }

    public static double getStockByColorAndSizePrice(List<SkuItme> list, String color, String size) {
        SkuItme item = sku(list, color, size);
        return item == null ? 0 : item.getPrice();
    }

    public static String getAttrId(List<SkuItme> list, String color, String size) {
        SkuItme item = sku(list, color, size);
        return item == null ? null : item.getId();
    }

    public static String getImg(List<SkuItme> list, String color, String size) {
        SkuItme item = sku(list, color, size);
        return item == null ? null : item.getSkuIamgeUrl();
    }

    public static double getWeight(List<SkuItme> list, String color, String size) {
        SkuItme item = sku(list, color, size);
        return item == null ? 0 : item.getWeight();
    }

    // ---- helpers ----

    private static SkuItme sku(List<SkuItme> list, String color, String size) {
        // Narrows to the colour, then returns the first SKU whose size matches. A null colour or
        // size finds nothing, so the one-SKU look-ups then give 0 or null.
        for (SkuItme item : byColor(list, color)) {
            if (size != null && size.equals(item.getSkuSize())) {
                return item;
            }
        }
        return null;
    }

    private static List<SkuItme> bySize(List<SkuItme> list, String size) {
        List<SkuItme> out = new ArrayList<>();
        for (SkuItme item : list) {
            // Calling equals on size keeps a null SKU size from throwing; a null size matches no
            // SKU.
            if (size != null && size.equals(item.getSkuSize())) {
                out.add(item);
            }
        }
        return out;
    }

    private static List<SkuItme> byColor(List<SkuItme> list, String color) {
        List<SkuItme> out = new ArrayList<>();
        for (SkuItme item : list) {
            if (color != null && color.equals(item.getSkuColor())) {
                out.add(item);
            }
        }
        return out;
    }

    /** The first SKU with stock, else the first. */
    private static SkuItme first(List<SkuItme> list) {
        for (SkuItme item : list) {
            // Example: stocks [0, 3, 5] give the second SKU, while [0, 0] gives the first, so a
            // sold-out size or colour still supplies an id, image and weight.
            if (item.getSkuStock() > 0) {
                return item;
            }
        }
        return list.isEmpty() ? null : list.get(0);
    }

    private static double minPrice(List<SkuItme> list) {
        double min = 0;
        for (int i = 0; i < list.size(); i++) {
            double p = list.get(i).getPrice();
            // i == 0 seeds min from the first price, so prices [12.5, 9.9, 15] give 9.9 rather
            // than the starting 0; an empty list keeps 0.
            if (i == 0 || p < min) {
                min = p;
            }
        }
        return min;
    }
}
