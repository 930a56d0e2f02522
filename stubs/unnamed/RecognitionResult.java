// Stand-in for the recognition service's message (see SearchTask): the request's "name base64-jpeg", or
// the answer's stored name.
package unnamed;

public class RecognitionResult
{
    private String image;

    public void setImage(String image)
    {
        this.image = image;
    }

    public String getImage()
    {
        return image;
    }
}
