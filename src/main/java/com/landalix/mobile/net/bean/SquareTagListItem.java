package com.landalix.mobile.net.bean;

import java.io.Serializable;

/**
 * The data its response class maps; no field of it is read yet.
 */
public class SquareTagListItem implements Serializable {
}
