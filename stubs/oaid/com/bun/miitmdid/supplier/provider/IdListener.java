// Stand-in written for this project, replacing part of the MSA OAID SDK (com.bun.miitmdid); see the class comment.
package com.bun.miitmdid.supplier.provider;

/**
 * Stand-in written for this project, replacing the IdListener type of the MSA OAID SDK
 * (com.bun.miitmdid) that the in-tree DeviceIdHelper names. It is only a type here
 * (DeviceIdHelper's work is native code, not shipped).
 */
public interface IdListener {
}
