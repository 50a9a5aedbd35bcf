// Stand-in for the unserved library com.chad.library.adapter.base (entity.SectionEntity), written from the app's calls:
// an item of a sectioned list, either a header with its text or an item.
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

public abstract class SectionEntity implements Serializable {

    /**
     * Ignores both arguments; the library keeps them in its isHeader and header fields.
     */
    public SectionEntity(boolean isHeader, String header) {
    }
}
