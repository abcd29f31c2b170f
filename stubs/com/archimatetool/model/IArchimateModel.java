// Stand-in for Archi's model type; this plug-in calls none of its members.
package com.archimatetool.model;

/**
 * An ArchiMate model.
 */
public interface IArchimateModel {
}
