/*
 * Legal document entry keyed by country, product and document type, inheriting its id from IdDTO,
 * with the document itself nested as a single DocumentsDTO.
 */
package com.brivemex.sdk.api.services.i18n.response;

import com.brivemex.sdk.api.services.accessautomation.response.IdDTO;

public class LegalDTO extends IdDTO {

    private String country;

    private String documentType;

    /**
     * A single object, not a list, despite the plural name; the JSON must hold an object under
     * this key.
     */
    private DocumentsDTO documents;

    private String product;

    public String getCountry() {
        return country;
    }

    public String getDocumentType() {
        return documentType;
    }

    public DocumentsDTO getDocuments() {
        return documents;
    }

    public String getProduct() {
        return product;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setDocuments(DocumentsDTO documents) {
        this.documents = documents;
    }

    public void setProduct(String product) {
        this.product = product;
    }
}
