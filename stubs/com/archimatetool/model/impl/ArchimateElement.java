// Stand-in for Archi's ArchiMate elements: one plain EMF object whose class is named after the type.
package com.archimatetool.model.impl;

import com.archimatetool.model.IArchimateElement;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An ArchiMate element whose EMF class is named after its type, such as BusinessActor.
 */
public class ArchimateElement extends EObjectImpl implements IArchimateElement {
	/**
	 * Each element gets its own EClass in no EPackage, unlike Archi, where all elements of a type
	 * share one class.
	 */
	public ArchimateElement(String type) {
		EClass eClass = EcoreFactory.eINSTANCE.createEClass();
		eClass.setName(type);
		eSetClass(eClass);
	}
}
