/*
 * Checks display filters and their definitions: name, where clause and scale range kept on a
 * filter, and filter objects returned as given by manual and scale definitions.
 */
package com.esri.arcgisruntime.layers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class DisplayFiltersTest {

  @Test
  public void filtersKeepTheirNameWhereClauseAndScaleRange() {
    DisplayFilter open = new DisplayFilter("open", "STATUS = 1");
    // Arguments are name, where clause, minimum scale 50000 and maximum scale 0.
    ScaleRangeDisplayFilter near = new ScaleRangeDisplayFilter("near", "1=1", 50000, 0);

    open.setWhereClause("STATUS = 2");
    near.setMinScale(60000);
    near.setMaxScale(1000);

    assertEquals("open", open.getName());
    assertEquals("STATUS = 2", open.getWhereClause());
    // Each filter gets its own id.
    assertNotEquals(open.getFilterId(), near.getFilterId());
    assertEquals(60000, near.getMinScale(), 0);
    assertEquals(1000, near.getMaxScale(), 0);
    // An empty name is rejected.
    assertThrows(IllegalArgumentException.class, () -> new DisplayFilter("", "1=1"));
  }

  @Test
  public void manualDefinitionGivesBackTheSameFilterObjects() {
    DisplayFilter all = new DisplayFilter("all", "1=1");
    DisplayFilter open = new DisplayFilter("open", "STATUS = 1");
    ManualDisplayFilterDefinition definition = new ManualDisplayFilterDefinition(all, Arrays.asList(all, open));

    definition.setActiveFilter(open);
    List<DisplayFilter> available = definition.getAvailableFilters();
    // The returned list is live: removing from it shrinks the definition's filters, as checked
    // below.
    available.remove(0);

    assertSame(open, definition.getActiveFilter());
    assertEquals(1, definition.getAvailableFilters().size());
    assertSame(open, definition.getAvailableFilters().get(0));
    // A null list of available filters is rejected.
    assertThrows(IllegalArgumentException.class, () -> new ManualDisplayFilterDefinition(all, null));
  }

  @Test
  public void scaleDefinitionListsItsScaleRangeFilters() {
    ScaleRangeDisplayFilter near = new ScaleRangeDisplayFilter("near", "1=1", 50000, 0);
    // Here the minimum scale is 0 and the maximum is 50000.
    ScaleRangeDisplayFilter far = new ScaleRangeDisplayFilter("far", "RANK < 3", 0, 50000);

    ScaleDisplayFilterDefinition definition = new ScaleDisplayFilterDefinition(Arrays.asList(near, far));

    // The definition keeps the filters in the order given, as the same objects.
    assertEquals(Arrays.asList(near, far), definition.getFilters());
    assertSame(far, definition.getFilters().get(1));
  }
}
