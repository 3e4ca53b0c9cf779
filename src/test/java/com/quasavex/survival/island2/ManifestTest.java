/*
 * Parses the app manifest and checks that the C2D_MESSAGE constant in each of four generated
 * Manifest classes equals the name of the one permission declared there.
 */
package com.quasavex.survival.island2;

import static org.junit.Assert.assertEquals;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ManifestTest {

    @Test
    public void everyC2dMessageConstantNamesTheDeclaredPermission() throws Exception {
        // The path is relative to the working directory. The default factory is not
        // namespace-aware, so "android:name" below matches the attribute by its literal name.
        NodeList declared = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new File("src/main/AndroidManifest.xml"))
                .getElementsByTagName("permission");
        // Exactly one permission element is required, so a second declaration fails the test.
        assertEquals(1, declared.getLength());
        String permission = ((Element) declared.item(0)).getAttribute("android:name");

        assertEquals(permission, com.eltenix.android.Manifest.permission.C2D_MESSAGE);
        assertEquals(permission, Manifest.permission.C2D_MESSAGE);
        assertEquals(permission, elvofen.ahg.com.elvofen.Manifest.permission.C2D_MESSAGE);
        assertEquals(permission, net.openid.appauth.Manifest.permission.C2D_MESSAGE);
    }
}
