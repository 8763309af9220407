package melrarel.com.islamicprayer.data;

/**
 * One Hisnul row: a group (id and English title) or one of its supplications (Arabic text and
 * English translation).
 */
public class HisnulData {

    private String id;
    private String textEng;
    private String textArb;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTextEng() {
        return textEng;
    }

    public void setTextEng(String textEng) {
        this.textEng = textEng;
    }

    public String getTextArb() {
        return textArb;
    }

    public void setTextArb(String textArb) {
        this.textArb = textArb;
    }
}
