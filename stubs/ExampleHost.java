// Does the host's part: creates AssetCryptImpl and asks it for each path given on the command line.
import edu.belnolix.co275.maps.AssetCryptImpl;

public class ExampleHost
{
	public static void main(String[] args)
	{
		AssetCryptImpl crypt = new AssetCryptImpl();
		for (String path : args) {
			String asset = crypt.readAsset(path);
			System.out.println("'" + path + "': " + (asset == null ? "no such asset" : asset.length() + " chars"));
		}
	}
}
