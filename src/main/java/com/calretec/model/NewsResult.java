/*
 * Holds a news feed response: a result string and a list of publication titles. Each title carries
 * its metadata and two lists, issues and magazines, of FeedObj wrappers around a NewsFeedObj.
 * Title and FeedObj are inner (non-static) classes, so a direct new of either needs an enclosing
 * NewsResult instance. Titles match in equals and hashCode by publication code and name alone, so
 * two entries that differ only in issues or logo count as the same title.
 */
package com.calretec.model;

import com.dorvinor.library.model.NewsFeedObj;

import java.util.List;

public class NewsResult {

    private String result;

    /**
     * Null until setTitles is called; getTitles hands out the stored list itself.
     */
    private List<Title> titles;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<Title> getTitles() {
        return titles;
    }

    public void setTitles(List<Title> titles) {
        this.titles = titles;
    }

    @Override
    public String toString() {
        return "NewsResult{" +
                "result='" + result + '\'' +
                ", titles =" + titles +
                '}';
    }

    /**
     * NewsActivity picks which list to read from publicationType: "newspaper" reads issues, any
     * other type reads magazines.
     */
    public class Title{

        String production;
        String publicationCode;
        String publicationName;
        String publicationType;
        String publicationLogo;

        List<FeedObj> issues;
        List<FeedObj> magazines;

        public String getProduction() {
            return production;
        }

        public void setProduction(String production) {
            this.production = production;
        }

        public String getPublicationCode() {
            return publicationCode;
        }

        public void setPublicationCode(String publicationCode) {
            this.publicationCode = publicationCode;
        }

        public String getPublicationName() {
            return publicationName;
        }

        public void setPublicationName(String publicationName) {
            this.publicationName = publicationName;
        }

        public String getPublicationType() {
            return publicationType;
        }

        public void setPublicationType(String publicationType) {
            this.publicationType = publicationType;
        }

        public String getPublicationLogo() {
            return publicationLogo;
        }

        public void setPublicationLogo(String publicationLogo) {
            this.publicationLogo = publicationLogo;
        }

        public List<FeedObj> getIssues() {
            return issues;
        }

        public void setIssues(List<FeedObj> issues) {
            this.issues = issues;
        }

        public List<FeedObj> getMagazines() {
            return magazines;
        }

        public void setMagazines(List<FeedObj> magazines) {
            this.magazines = magazines;
        }

        @Override
        public int hashCode() {
            // Combines the same two fields that equals compares, with a null field counted as 0;
            // for example a null code with name "A" gives 31 * 0 + "A".hashCode().
            int hash = publicationCode != null ? publicationCode.hashCode() : 0;
            return 31 * hash + (publicationName != null ? publicationName.hashCode() : 0);
        }

        @Override
        public boolean equals(Object obj) {
            // For a non-Title argument, including null, Object.equals compares references, which
            // can't match this Title, so the result is false.
            if(obj instanceof Title){
                Title topic = (Title) obj;
                if(this.publicationCode.equals(topic.publicationCode) &&
                        this.publicationName.equals(topic.publicationName)){
                    return true;
                }else {
                    return false;
                }
            }else {
                return super.equals(obj);
            }
        }

        @Override
        public String toString() {
            // The printed label is "NewsObj", not the class name, so look for that text in output.
            return "NewsObj{" +
                    "production='" + production + '\'' +
                    ", publicationCode='" + publicationCode + '\'' +
                    ", publicationName='" + publicationName + '\'' +
                    ", publicationType='" + publicationType + '\'' +
                    ", publicationLogo='" + publicationLogo + '\'' +
                    ", issues=" + issues +
                    ", magazines=" + magazines +
                    '}';
        }
    }

    /**
     * Wraps one NewsFeedObj under the field issue; NewsActivity reads the id of the first wrapper
     * in a title's list.
     */
    public class FeedObj{

        NewsFeedObj issue;

        public NewsFeedObj getIssue() {
            return issue;
        }

        public void setIssue(NewsFeedObj issue) {
            this.issue = issue;
        }
    }
}
