// Stand-in for Archi's ArchiMate element type.
package com.archimatetool.model;

import org.eclipse.emf.ecore.EObject;

/**
 * An ArchiMate element; its EMF class is named after its type, such as BusinessActor.
 */
public interface IArchimateElement extends EObject {
}
