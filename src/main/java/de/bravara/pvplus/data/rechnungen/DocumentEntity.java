/*
 * Immutable record of one invoice document: its date, its type string and the URL of the document,
 * each read through a camel-case getter.
 */
package de.bravara.pvplus.data.rechnungen;

import de.bravara.pvplus.data.commons.entities.Dto;

import org.threeten.bp.LocalDate;

public class DocumentEntity implements Dto {

    private final LocalDate inv_date;
    private final String inv_type;
    private final String doc_url;

    public DocumentEntity(LocalDate inv_date, String inv_type, String doc_url) {
        this.inv_date = inv_date;
        this.inv_type = inv_type;
        this.doc_url = doc_url;
    }

    public String getDocUrl() {
        return doc_url;
    }

    public LocalDate getInvDate() {
        return inv_date;
    }

    public String getInvType() {
        return inv_type;
    }
}
