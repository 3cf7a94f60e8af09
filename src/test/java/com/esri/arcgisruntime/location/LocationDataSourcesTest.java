/*
 * Checks location data sources. A simulated source is fed either a list of locations or the
 * vertices of a polyline. An NMEA source wraps a core object: it passes raw bytes to it and relays
 * its satellite reports to listeners until they are removed.
 */
package com.esri.arcgisruntime.location;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.Polyline;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.CoreArrayBuilder;
import com.esri.arcgisruntime.internal.jni.CoreArray;
import com.esri.arcgisruntime.internal.jni.CoreElement;
import com.esri.arcgisruntime.internal.jni.CoreElementType;
import com.esri.arcgisruntime.internal.jni.CoreNMEALocationDataSource;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class LocationDataSourcesTest {

  private static final SpatialReference WGS84 = SpatialReference.create(4326);

  @Test
  public void simulatedSourceTakesLocationsOrThePolylineVertices() {
    SimulatedLocationDataSource source = new SimulatedLocationDataSource();

    // Three locations, so index 2 below is the last valid one.
    source.setLocations(Arrays.asList(new LocationDataSource.Location(new Point(29.0, 41.0, WGS84)),
        new LocationDataSource.Location(new Point(29.1, 41.0, WGS84)),
        new LocationDataSource.Location(new Point(29.2, 41.0, WGS84))));
    source.setCurrentLocationIndex(2);
    source.setIterationRate(2.5);

    assertEquals(3, source.getLocations().size());
    assertEquals(2, source.getCurrentLocationIndex());
    assertEquals(2.5, source.getIterationRate(), 0);
    // A NaN rate is rejected.
    assertThrows(IllegalArgumentException.class, () -> source.setIterationRate(Double.NaN));
    // The returned list cannot be changed.
    assertThrows(UnsupportedOperationException.class, () -> source.getLocations().clear());

    // Four vertices become four locations. The points carry no spatial reference; the polyline
    // supplies WGS84.
    source.setLocations(new Polyline(Arrays.asList(new Point(29.0, 41.0), new Point(29.1, 41.1),
        new Point(29.2, 41.2), new Point(29.3, 41.3)), WGS84));

    assertEquals(4, source.getLocations().size());
    // New locations reset the current index from 2 to 0.
    assertEquals(0, source.getCurrentLocationIndex());
  }

  @Test
  public void nmeaSourcePassesDataToTheCoreAndTellsListenersOfSatellites() {
    // The core object stores the receiver spatial reference that the wrapper reports below.
    CoreNMEALocationDataSource core = new CoreNMEALocationDataSource(WGS84.getInternal());
    NmeaLocationDataSource source = NmeaLocationDataSource.createFromInternal(core);
    List<Integer> reported = new ArrayList<>();
    NmeaLocationDataSource.SatellitesChangedListener listener =
        event -> reported.add(event.getSatelliteInfos().size());
    byte[] sentence = "$GPGSV,1,1,02*7F\r\n".getBytes(StandardCharsets.US_ASCII);

    source.addSatellitesChangedListener(listener);
    // The bytes reach the core unchanged, as checked by getPushedData.
    source.pushData(sentence);
    // The core's report reaches the listener as an event with 2 satellite infos.
    core.reportSatellites(satellites(2));
    source.removeSatellitesChangedListener(listener);
    // Sent after the listener was removed, so this report of 3 is not recorded and reported ends
    // as [2].
    core.reportSatellites(satellites(3));

    assertEquals(4326, source.getReceiverSpatialReference().getWkid());
    assertArrayEquals(sentence, core.getPushedData());
    assertEquals(Arrays.asList(2), reported);
    // A null core object is rejected.
    assertThrows(IllegalArgumentException.class, () -> new NmeaLocationDataSource(null));
  }

  /**
   * Builds a core array of count placeholder elements, enough to set the size of a satellite
   * report.
   */
  private static CoreArray satellites(int count) {
    CoreArrayBuilder builder = CoreArray.createBuilder(CoreElementType.NONE);
    for (int i = 0; i < count; i++) {
      builder.add(CoreElement.fromObject("satellite " + i));
    }
    return builder.build();
  }
}
