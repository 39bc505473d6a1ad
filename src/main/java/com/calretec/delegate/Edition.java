/*
 * Mutable holder for an edition's publication name, edition name and publication frequency, with
 * plain getters and setters.
 */
package com.calretec.delegate;

public class Edition {
    private String publicationName;
    private String editionName;
    private String publicationFrequency;

    public String getPublicationName() {
        return publicationName;
    }

    public void setPublicationName(String publicationName) {
        this.publicationName = publicationName;
    }

    public String getEditionName() {
        return editionName;
    }

    public void setEditionName(String editionName) {
        this.editionName = editionName;
    }

    public String getPublicationFrequency() {
        return publicationFrequency;
    }

    public void setPublicationFrequency(String publicationFrequency) {
        this.publicationFrequency = publicationFrequency;
    }

    @Override
    public String toString() {
        // Null fields are concatenated as the text null, so an empty Edition prints as
        // Edition{publicationName='null', editionName='null', publicationFrequency='null'}.
        return "Edition{" +
                "publicationName='" + publicationName + '\'' +
                ", editionName='" + editionName + '\'' +
                ", publicationFrequency='" + publicationFrequency + '\'' +
                '}';
    }
}
