import com.dalvalin.kg.enhance.openapi.api.EnhanceLiveEndpointApi;
import com.dalvalin.kg.enhance.openapi.invoker.ApiClient;
import com.dalvalin.kg.enhance.openapi.invoker.ApiException;
import com.dalvalin.kg.enhance.openapi.model.EnhanceResponse;

/**
 * Calls the enhance endpoint once and prints the answer.
 * Arguments: basePath token [name [url [email]]]
 */
public class EnhanceExample {
    public static void main(String[] args) {
        ApiClient apiClient = new ApiClient().setBasePath(args[0]);
        EnhanceLiveEndpointApi api = new EnhanceLiveEndpointApi(apiClient);
        try {
            EnhanceResponse response = api.enhance(arg(args, 1), null, null, arg(args, 2), arg(args, 3), null, arg(args, 4), null, null, null, null, null, null, null, null, null, null, null);
            System.out.println(response);
        } catch (ApiException e) {
            System.out.println("Failed with status " + e.getCode() + ": " + e.getResponseBody());
        }
    }

    private static String arg(String[] args, int index) {
        return args.length > index ? args[index] : null;
    }
}
