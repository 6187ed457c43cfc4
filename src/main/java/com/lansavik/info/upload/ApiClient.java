/*
 * Sends device details to a remote service as a form POST, decrypts the reply when it is hex
 * rather than XML, and flattens it into a HashMap with the keys "code", "message", "result" and
 * "hardinfo". The constructor only stores secret and language in static fields, so an instance
 * must be created before queryHardware is called, and each later instance replaces these values
 * for all callers. getSignature derives the DES key from the secret, and lastResponse keeps the
 * last decrypted reply.
 */
package com.lansavik.info.upload;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class ApiClient {

	private static String secret = null;
	private static String language = null;
	private static String lastResponse = null;

	public ApiClient(String secret, String language) {
		ApiClient.secret = secret;
		ApiClient.language = language;
	}

	/**
	 * Builds an 8-character key from the hex of the secret's bytes followed by the decimal XOR of
	 * all its chars, keeping the last 8 characters. For "abcd" the XOR is 4 and the hex is
	 * 61626364, so the string 616263644 becomes 16263644. The joined string must be at least 8
	 * characters long for substring to work.
	 */
	public static String getSignature() {
		String sSignature = null;
		if ("".equals(secret)) {
			sSignature = "00000000";
		} else {
			int i, j, nSum;
			nSum = 0;
			char[] arSecreat;

			arSecreat = secret.toCharArray();

			for (i = 0; i < arSecreat.length; i++) {
				nSum = nSum ^ (int) arSecreat[i];
			}

			sSignature = toHex(secret.getBytes());
			sSignature = sSignature + nSum;
			j = sSignature.length();
			sSignature = sSignature.substring(j - 8);
		}
		return sSignature;
	}

	/**
	 * Writes two lowercase hex digits per byte, and the formatter treats negative bytes as
	 * unsigned, so -1 becomes ff.
	 */
	static String toHex(byte[] buffer) {
		String s = "";
		String s2 = "";
		for (int n = 0; n < buffer.length; n++) {
			s2 = (String.format("%02x", buffer[n]));
			s = s + s2;
		}
		return s;
	}

	public static HashMap queryHardware(String brand, String model, String str1, String device,
                                        String dataVersion) throws ParserConfigurationException {
		HashMap retMap = new HashMap();
		String sResult = "";
		try {
			sResult = postRequest(brand, model, str1, device, dataVersion);
			// A reply without '<' cannot be XML, so it is taken as hex ciphertext. If decryption
			// fails, the hex text stays in sResult and goes on to the parser below.
			if (sResult.indexOf("<") == -1) {
				String sig = getSignature();
				DesCipher cipher = new DesCipher(sig);
				try {
					sResult = cipher.decryptHex(sResult);
					lastResponse = sResult;
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		// This branch also runs when the request threw IOException, because sResult still holds
		// its initial value.
		if (sResult == null || sResult.equals("")) {
			retMap.put("code", "500");
			retMap.put("message", "Offline");
		} else {
			DocumentBuilderFactory builderFactory = DocumentBuilderFactory
					.newInstance();
			try {
				// reject DOCTYPE declarations so external entities are never loaded
				builderFactory.setFeature(
						"http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (ParserConfigurationException ignored) {
				// the parser does not support this feature
			}
			DocumentBuilder documentBuilder = builderFactory.newDocumentBuilder();

			try {
				Document doc = documentBuilder.parse(new InputSource(
						new StringReader(sResult)));
				Element root = doc.getDocumentElement();
				// An error root carries its own code and message attributes, and both are copied
				// as they are.
				if ("error".equals(root.getNodeName())) {
					String code = root.getAttributes().getNamedItem("code")
							.getNodeValue();
					String message = root.getAttributes().getNamedItem("message")
							.getNodeValue();
					retMap.put("code", code);
					retMap.put("message", message);
				} else {
					retMap.put("code", "200");
					// Each element child named result or hardinfo has its attributes copied into a
					// new map. A later element with the same name replaces the earlier map, and
					// other children are ignored.
					NodeList nList = root.getChildNodes();
					HashMap map;
					if (nList != null) {
						for (int i = 0; i < nList.getLength(); i++) {
							Node node = nList.item(i);
							if (node != null
									&& node.getNodeType() == Node.ELEMENT_NODE) {
								map = new HashMap();
								if ("result".equals(node.getNodeName())) {
									for (int j = 0; j < node.getAttributes()
											.getLength(); j++) {
										map.put(
												node.getAttributes().item(j)
														.getNodeName(),
												node.getAttributes().item(j)
														.getNodeValue());
									}
									retMap.put("result", map);
								}
								map = new HashMap();
								if ("hardinfo".equals(node.getNodeName())) {
									for (int j = 0; j < node.getAttributes()
											.getLength(); j++) {
										map.put(
												node.getAttributes().item(j)
														.getNodeName(),
												node.getAttributes().item(j)
														.getNodeValue());
									}
									retMap.put("hardinfo", map);
								}
							}
						}
					}
				}
			} catch (SAXException e) {
				e.printStackTrace();
				retMap.put("code", "500");
				retMap.put("message", e.getMessage());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return retMap;
	}

	private static String postRequest(String brand, String model, String str1,
                                      String device, String dataVersion) throws IOException {
		// The base address can be overridden through a system property. Only lang goes in the
		// query string; every other value goes in the form body.
		String urlStr = String.format(
				System.getProperty("lansavik.hardware.url", "http://our.antutu.net/api/")
						+ "?action=interface&act=threesearch&lang=%s",
				language);
		URL url = new URL(urlStr);
		HttpURLConnection connection = (HttpURLConnection) url
				.openConnection();
		connection.setDoOutput(true);
		connection.setDoInput(true);
		connection.setRequestMethod("POST");
		connection.setUseCaches(false);
		connection.setInstanceFollowRedirects(true);
		connection.setRequestProperty("Content-Type",
				"application/x-www-form-urlencoded");
		DataOutputStream out = null;
		BufferedReader reader = null;
		String result = "";
		try {
			connection.connect();
			out = new DataOutputStream(connection
					.getOutputStream());
			// Every value is URL-encoded as UTF-8, so each one must be non-null. The encoded body
			// is plain ASCII, which is why writeBytes can write one byte per char.
			String param = String.format(
					"_secret=%s&brand=%s&model=%s&device=%s"
							+ "&str1=%s&dataversion=%s", URLEncoder.encode(
							secret, "utf-8"), URLEncoder
							.encode(brand, "utf-8"), URLEncoder.encode(model,
							"utf-8"), URLEncoder.encode(device, "utf-8"),
					URLEncoder.encode(str1, "utf-8"), URLEncoder.encode(
							dataVersion, "utf-8"));
			out.writeBytes(param);
			out.flush();
			out.close();
			// Set to null so the finally block does not close the stream a second time.
			out = null;

			reader = new BufferedReader(new InputStreamReader(
					connection.getInputStream(), "utf-8"));
			String line = "";
			// Lines are joined without separators, so the reply ends up as a single line.
			while ((line = reader.readLine()) != null) {
				line = new String(line.getBytes(), "utf-8");
				result += line;
			}
		} finally {
			try {
				if (out != null) {
					out.close();
				}
				if (reader != null) {
					reader.close();
				}
			} finally {
				connection.disconnect();
			}
		}
		return result;
	}

}
