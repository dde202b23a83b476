/*
 * Holds one post of the main list: a drawable name for its header image, a title, a description
 * and a download link. Each field has a getter and a setter, and the constructor sets all four
 * through the setters.
 */
package com.prirador.video.messenger;

public class data
{
    private String image_header ;
    private String title_post ;
    private String discription;
    private String download_link;


    /**
     * The arguments come in this order: drawable name, title, description, link. The search
     * matches on the title only.
     */
    public data(String post_img ,String title  ,String discription, String download_link)
    {
        setImage_header(post_img);
        setTitle_post(title);
        setDiscription(discription);
        setDownload_link(download_link);
    }

    public String getImage_header() {
        return image_header;
    }

    public void setImage_header(String image_header) {
        this.image_header = image_header;
    }

    public String getTitle_post() {
        return title_post;
    }

    public void setTitle_post(String title_post) {
        this.title_post = title_post;
    }

    public String getDiscription() {
        return discription;
    }

    public void setDiscription(String discription) {
        this.discription = discription;
    }

    public String getDownload_link() {
        return download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }
}
