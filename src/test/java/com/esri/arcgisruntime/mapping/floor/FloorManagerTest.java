/*
 * Checks that a FloorManager built from core floor objects hands out one wrapper for each site,
 * facility and level, so a change made through one path is seen through the others. It also checks
 * that a FacilityLayerDefinition parsed from JSON writes the same JSON back. The first test builds
 * a site, a facility and two levels, wraps them with createFromInternal and loads the manager. It
 * then compares the instances reached from the manager with those reached from the facility. The
 * second test parses a definition with one member it does not model, then checks the null,
 * round-trip and rejection cases.
 */
package com.esri.arcgisruntime.mapping.floor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.esri.arcgisruntime.internal.jni.CoreFloorFacility;
import com.esri.arcgisruntime.internal.jni.CoreFloorLevel;
import com.esri.arcgisruntime.internal.jni.CoreFloorManager;
import com.esri.arcgisruntime.internal.jni.CoreFloorSite;
import com.esri.arcgisruntime.loadable.LoadStatus;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class FloorManagerTest {

  @Test
  public void facilitiesLevelsAndSitesAreWrappedOnceEach() {
    CoreFloorSite campus = new CoreFloorSite("s1", "Campus");
    CoreFloorFacility terminal = new CoreFloorFacility("f1", "Terminal", campus);
    // The levels are not kept in variables; the test relies on constructing them with the terminal
    // to tie them to it, since facility.getLevels() later returns both.
    new CoreFloorLevel(terminal, "l0", 0, "Ground floor", "G", 0);
    new CoreFloorLevel(terminal, "l1", 1, "First floor", "1", 1);
    FloorManager manager = FloorManager.createFromInternal(
        new CoreFloorManager(Collections.singletonList(campus), Collections.singletonList(terminal)));
    // A one-element array lets the lambda set the flag, because a captured Java local must stay
    // effectively final.
    boolean[] loaded = new boolean[1];

    manager.addDoneLoadingListener(() -> loaded[0] = true);
    manager.loadAsync();
    FloorFacility facility = manager.getFacilities().get(0);
    FloorLevel first = facility.getLevels().get(1);
    first.setVisible(false);

    // Checked with no wait after loadAsync, so the load and its listener are expected to have run
    // by this point.
    assertTrue(loaded[0]);
    assertEquals(LoadStatus.LOADED, manager.getLoadStatus());
    assertEquals("Terminal", facility.getName());
    assertEquals("f1", facility.getFacilityId());
    assertSame(manager.getSites().get(0), facility.getSite());
    assertEquals(Arrays.asList("G", "1"), Arrays.asList(manager.getLevels().get(0).getShortName(),
        manager.getLevels().get(1).getShortName()));
    assertSame(facility, first.getFacility());
    assertSame(first, manager.getLevels().get(1));
    assertEquals(1, first.getVerticalOrder());
    assertEquals("First floor", first.getLongName());
    // Visibility was changed on the level reached through the facility and is read here through
    // the manager, which works only because both lists hold the same instance.
    assertFalse(manager.getLevels().get(1).isVisible());
  }

  @Test
  public void facilityLayerDefinitionRoundTripsItsJsonWithUnknownMembers() {
    // The color member is not one the definition models; it is kept in getUnknownJson and written
    // back by toJson in its place.
    FacilityLayerDefinition definition = FacilityLayerDefinition.fromJson(
        "{\"layerId\":\"7\",\"facilityIdField\":\"FAC_ID\",\"nameField\":\"NAME\",\"color\":\"red\"}");

    assertEquals("7", definition.getLayerId());
    assertEquals("FAC_ID", definition.getFacilityIdField());
    assertNull(definition.getSiteIdField());
    assertEquals("red", definition.getUnknownJson().get("color"));
    assertEquals("{\"layerId\":\"7\",\"facilityIdField\":\"FAC_ID\",\"nameField\":\"NAME\",\"color\":\"red\"}",
        definition.toJson());
    // Construction with a null first argument is refused with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> new FacilityLayerDefinition(null, "FAC_ID", "NAME", null));
  }
}
