/*
 * Collects text values from the main XML feed into Var.battleXml and Var.communityXml.
 * startElement opens a fresh buffer and raises a flag at each container tag, and characters
 * appends text to that buffer. endElement stores the buffered value under a leaf name listed in
 * DB.tag_battle or DB.tag_community, then lowers the flags when the containers close.
 */
package kr.co.dalrevex;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class Main_XmlParser extends DefaultHandler{

    //StringBuilder에 string을 합쳐준다.
    //endTag가 저장할 태그와 동일하면 해당 값을 저장해주는 형태!!!
    StringBuilder sb = null;
    
    /**
     * A leaf is stored only while dalrevex is open together with battle or community; battle is
     * checked first when both are raised.
     */
    boolean DALREVEX_CHECK = false;
    boolean BATTLE_CHECK = false;
	boolean COMMUNITY_CHECK = false;
	
    final String DALREVEX_TAG = "dalrevex";
    final String BATTLE_TAG = "battle";
	final String COMMUNITY_TAG = "community";
    
    public Main_XmlParser(){}
    
    public void startDocument() throws SAXException{}
    
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
    
        if(localName.equals(DALREVEX_TAG)){
        	sb = new StringBuilder("");
        	DALREVEX_CHECK = true;
        }else if(localName.equals(BATTLE_TAG)){
        	sb = new StringBuilder("");
            BATTLE_CHECK = true;
        }else if(localName.equals(COMMUNITY_TAG)){
			sb = new StringBuilder("");
			COMMUNITY_CHECK = true;
		}
    }
    
    public void characters(char[] ch, int start, int length) throws SAXException {
    	sb.append(ch, start, length);
    }
    
    public void endElement(String uri, String localName, String qName) throws SAXException {
    	
        // Only the last non-blank trimmed line is kept, so buffered text "\n  Sale\n  " gives
        // "Sale"; with no such line, data stays null and null is put. The buffer is reset only
        // after a store, so text from unmatched elements stays in front of the next value.
        String[] str = sb.toString().split("\n");
        String data = null;
        
        for(int i = 0; i < str.length; i++){
        	
        	if(str[i].trim().length() > 0)data= str[i].trim();
        	
        }
        
        if(DALREVEX_CHECK){
        	if(BATTLE_CHECK){
        		for(int i = 0; i < DB.tag_battle.length; i++){
        			if(localName.equals(DB.tag_battle[i])){
		        		Var.battleXml.put(DB.tag_battle[i], data);
		        		//데이터 입력 후 값을 비운다.
		    			sb = new StringBuilder("");
		    			return;
		        	}
        		}
        	}else if(COMMUNITY_CHECK){
				for(int i = 0; i < DB.tag_community.length; i++){
					for(int j = 0; j < DB.tag_community[i].length; j++){
						if(localName.equals(DB.tag_community[i][j])){
							Var.communityXml.put(DB.tag_community[i][j], data);
							//데이터 입력 후 값을 비운다.
							sb = new StringBuilder("");
							return;
						}
					}
				}
			}
        }
        
        // Flags are lowered only when nothing was stored, which is the case for the container end
        // tags themselves.
        if(localName.equals(DALREVEX_TAG))DALREVEX_CHECK = false;
        else if(localName.equals(BATTLE_TAG))BATTLE_CHECK = false;
	    else if(localName.equals(COMMUNITY_TAG))COMMUNITY_CHECK = false;
    }
    
    public void endDocument() throws SAXException{}
}
